package app.util

import coupon.CodeValidator
import com.stripe.android.financialconnections.FinancialConnectionsSheet
import io.sentry.util.k
import java.io.ByteArrayInputStream
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.logging.Level
import java.util.logging.Logger
import rj.C_2
import rj.J_2
import rj.u_2
import yg.c_2

/** Accepts codes of at least two characters and holds shared helper functions. */
class SharedUtils : CodeValidator, c_2 {
    override fun isValid(input: String?): Boolean = input != null && input.length >= 2

    override fun a(
        financialConnectionsSessionClientSecret: String,
        publishableKey: String,
        accountId: String?,
        elementsSessionContext: FinancialConnectionsSheet.ElementsSessionContext?
    ) {
        // nothing to do
    }

    companion object {
        // provides an instance of X509Certificate for the given raw certificate data.
        @JvmStatic
        @Throws(CertificateException::class)
        fun parseX509Certificate(rawCertificateData: ByteArray?): X509Certificate? {
            return if (rawCertificateData == null || rawCertificateData.isEmpty()) {
                null
            } else {
                val certificateFactory = CertificateFactory.getInstance("X.509")
                val certificateByteArrayInputStream = ByteArrayInputStream(rawCertificateData)
                when (val certificate =
                    certificateFactory.generateCertificate(certificateByteArrayInputStream)) {
                    is X509Certificate -> certificate
                    else -> throw CertificateException("Not a X.509 certificate: ${certificate.type}")
                }
            }
        }

        // format the template string replacing %s in the template with the provided args for the format
        @JvmStatic
        fun lenientFormat(template: String, vararg args: Any?): String {
            // replace every argument by its string form; a failing toString() is logged and replaced by a marker
            @Suppress("UNCHECKED_CAST")
            val values = args as Array<Any?>
            for (index in values.indices) {
                val arg = values[index]
                values[index] = if (arg == null) {
                    "null"
                } else {
                    try {
                        arg.toString()
                    } catch (e: Exception) {
                        val objectToString =
                            arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                        Logger.getLogger("com.google.common.base.Strings")
                            .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                        "<" + objectToString + " threw " + e.javaClass.name + ">"
                    }
                }
            }

            // start substituting the arguments into the '%s' placeholders
            val builder = StringBuilder(template.length + 16 * args.size)
            var templateStart = 0
            var i = 0
            while (i < args.size) {
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(args[i])
                templateStart = placeholderStart + 2
                i++
            }
            builder.append(template, templateStart, template.length)

            // if we run out of placeholders, append the extra args in square braces
            if (i < args.size) {
                builder.append(" [")
                builder.append(args[i++])
                while (i < args.size) {
                    builder.append(", ")
                    builder.append(args[i++])
                }
                builder.append(']')
            }
            return builder.toString()
        }

        // true when a value is given and it is not below k.c()
        @JvmStatic
        fun isAtLeast(k: k, compareVersion: Double?): Boolean {
            return compareVersion != null && !(compareVersion < k.c())
        }

        @JvmStatic
        fun isFailed(outcome: C_2): Boolean {
            return outcome.X0() is u_2
        }

        @JvmStatic
        fun getLeftValue(outcome: C_2): J_2 {
            return when (val value = outcome.X0()) {
                is u_2 -> value.e
                is J_2 -> value
            }
        }

        @JvmStatic
        fun getRightValue(outcome: C_2): J_2 {
            return when (val value = outcome.X0()) {
                is u_2 -> value.f
                is J_2 -> value
            }
        }
    }
}
