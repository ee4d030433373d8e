package app.concurrent;

import functions.LambdaFunction3;

import select.SelectHandle;

public final class ResumeHandlerFactory implements LambdaFunction3 {
    public final BufferChannel target;

    public ResumeHandlerFactory(BufferChannel target) {
        this.target = target;
    }

    @Override
    public final Object invoke(Object select, Object param, Object element) {
        SelectHandle handle = (SelectHandle) select;
        return new DisposeOnCancel(element, this.target, handle);
    }
}
