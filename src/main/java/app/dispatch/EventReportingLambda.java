/*
 * Reads the current payment choice from the held view model, reports it through the event
 * reporter's g method, and only then calls the view model's x method, so the reported choice is
 * the one read before x runs.
 */
package app.dispatch;

import com.stripe.android.paymentsheet.analytics.EventReporter;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import selection.PaymentChoice;

public final class EventReportingLambda implements Function0 {

    public final EventReporter reporter;
    public final com.stripe.android.paymentsheet.m_2 viewModel;

    public EventReportingLambda(EventReporter reporter, com.stripe.android.paymentsheet.m_2 viewModel) {
        this.reporter = reporter;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        com.stripe.android.paymentsheet.m_2 viewModel = this.viewModel;
        PaymentChoice value = (PaymentChoice) viewModel.o.d.getValue();
        reporter.g(value);
        viewModel.x();
        return Unit.INSTANCE;
    }
}
