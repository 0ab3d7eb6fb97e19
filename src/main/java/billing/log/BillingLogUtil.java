/*
 * Static helpers that shorten exceptions into brief strings and assemble billing log payloads with
 * builders from the Play Billing library. Each payload method fills a builder, builds it through
 * zzf and casts the result. When anything fails, it passes TAG, a message and the caught throwable
 * to zze.zzm and returns null. Callers must therefore expect null from every method here.
 */
package billing.log;

import com.google.android.gms.internal.play_billing.zzbf;
import com.google.android.gms.internal.play_billing.zze;
import com.google.android.gms.internal.play_billing.zzjx;
import com.google.android.gms.internal.play_billing.zzjz;
import com.google.android.gms.internal.play_billing.zzkb;
import com.google.android.gms.internal.play_billing.zzkd;
import com.google.android.gms.internal.play_billing.zzke;
import com.google.android.gms.internal.play_billing.zzki;

public abstract class BillingLogUtil {
    private static final String TAG = "BillingLogger";

    static {
        // Reading the field makes sure BillingConstants is initialized first.
        int unused = BillingConstants.value;
    }

    /**
     * Returns null for null input; otherwise joins the simple class name, a colon and the message
     * run through zzbf.zzb.
     */
    public static String describeException(Exception exception) {
        if (exception == null) {
            return null;
        }
        try {
            String err = exception.getClass().getSimpleName()
                    + ":"
                    + zzbf.zzb(exception.getMessage());

            int unused = zze.zza;

            // Keeps the first 40 characters. For example, "IllegalStateException:" already uses
            // 22, leaving 18 for the message.
            if (err.length() > 40) {
                err = err.substring(0, 40);
            }
            return err;
        } catch (Throwable t) {
            zze.zzm(
                    TAG,
                    "Unable to get truncated exception info",
                    t);
        }
        return null;
    }

    /**
     * Nests a zzki builder holding callback.code, callback.detail and code inside a zzjz builder
     * that also gets billingResponseCode. A null callback throws here, is caught and yields null.
     */
    public static zzjz buildLogPayload(
            int code,
            int billingResponseCode,
            AdLoadListener callback) {
        try {
            zzjx logPayloadBuilder = zzjz.zzc();
            zzke loggerBuilder = zzki.zzc();

            loggerBuilder.zzn(callback.code);
            loggerBuilder.zzm(callback.detail);
            loggerBuilder.zzo(code);

            logPayloadBuilder.zza(loggerBuilder);
            logPayloadBuilder.zzn(billingResponseCode);
            return (zzjz) logPayloadBuilder.zzf();
        } catch (Exception e) {
            zze.zzm(
                    TAG,
                    "Unable to create logging payload",
                    e);
        }
        return null;
    }

    /**
     * Same payload as buildLogPayload, plus an optional message; failures of any Throwable are
     * caught.
     */
    public static zzjz buildLogPayloadWithMessage(
            int code,
            int billingResponseCode,
            AdLoadListener callback,
            String message
    ) {
        try {
            zzke loggerBuilder = zzki.zzc();

            loggerBuilder.zzn(callback.code);
            loggerBuilder.zzm(callback.detail);
            loggerBuilder.zzo(code);

            // A null message is skipped, leaving that builder field unset.
            if (message != null) {
                loggerBuilder.zza(message);
            }

            zzjx logPayloadBuilder = zzjz.zzc();
            logPayloadBuilder.zza(loggerBuilder);
            logPayloadBuilder.zzn(billingResponseCode);
            return (zzjz) logPayloadBuilder.zzf();
        } catch (Throwable t) {
            zze.zzm(
                    TAG,
                    "Unable to create logging payload",
                    t);
        }
        return null;
    }

    /**
     * Builds a zzkd event payload holding only code; on an Exception it returns null.
     */
    public static zzkd buildEventPayload(int code) {
        try {
            zzkb eventPayloadBuilder = zzkd.zzc();
            eventPayloadBuilder.zzn(code);
            return (zzkd) eventPayloadBuilder.zzf();
        } catch (Exception e) {
            zze.zzm(
                    TAG,
                    "Unable to create logging payload",
                    e);
        }
        return null;
    }
}
