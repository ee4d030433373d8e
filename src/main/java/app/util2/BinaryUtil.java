/*
 * Static helpers: write calls the lambda with table, composer and value before passing version to
 * the composer, and readBytes turns the content found under id into bytes.
 */
package app.util2;

import X.k1_2;
import X.n_2;

import tk.A_2;
import tk.b_2;

public final class BinaryUtil {
    public static void write(int value,
                             f0.a_2 lambda,
                             k1_2 table,
                             n_2 composer,
                             int version) {
        lambda.i(table, composer, value);
        composer.e(version);
    }

    public static byte[] readBytes(A_2 content, int id) {
        return b_2.s(content.t(id)).t();
    }
}
