/*
 * Activity result callback for Link results. Each result first goes to linkManager.c.a, then the
 * usage flag may be saved, and then the result is forwarded to listener.j.
 */
package app.factory;

import android.content.SharedPreferences;

import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class LinkStateListener implements ActivityResultCallback
{
    public final com.stripe.android.link.h_2 linkManager;
    public final gg.c_2 listener;
    
    public LinkStateListener(final com.stripe.android.link.h_2 linkManager, final gg.c_2 listener) {
        this.linkManager = linkManager;
        this.listener = listener;
    }
    
    @Override
    public final void onActivityResult(final Object resultObject) {
        final com.stripe.android.link.f_2 linkResult = (com.stripe.android.link.f_2)resultObject;
        Intrinsics.checkNotNull((Object)linkResult);
        final com.stripe.android.link.h_2 linkManager = this.linkManager;
        linkManager.c.a(linkResult);
        // A d_2 result or the b_2.d value takes the else branch and saves the flag. a_2 and c_2
        // results skip the write. Any other result throws here, so listener.j never sees it.
        if (!(linkResult instanceof com.stripe.android.link.f_2.d_2) && !linkResult.equals((Object)com.stripe.android.link.f_2.b_2.d)) {
            if (!(linkResult instanceof com.stripe.android.link.f_2.a_2) && !(linkResult instanceof com.stripe.android.link.f_2.c_2)) {
                throw new O0.g_2();
            }
        }
        else {
            // Records that Link has been used.
            final Object value = linkManager.b.a.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
            final SharedPreferences.Editor edit = ((SharedPreferences)value).edit();
            edit.putBoolean("has_used_link", true);
            // apply updates the in-memory preferences at once and writes them to disk in the
            // background, so this callback does not wait on storage.
            edit.apply();
        }
        this.listener.j(linkResult);
    }
}
