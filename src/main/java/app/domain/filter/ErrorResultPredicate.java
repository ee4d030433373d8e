/*
 * Predicate that casts its argument to WrappedType and returns whether the wrapped value is an
 * ErrorType. A null argument fails the not-null check.
 */
package app.domain.filter;

import errors.ErrorType;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import types.TypeHolder;
import types.WrappedType;

public final class ErrorResultPredicate implements Function1
{
    public static final ErrorResultPredicate INSTANCE = new ErrorResultPredicate();

    public ErrorResultPredicate() {}

    @Override
    public final Object invoke(Object obj)
    {
        TypeHolder result = (WrappedType) obj;
        Intrinsics.checkNotNull(result);
        return result.getValue() instanceof ErrorType;
    }
}
