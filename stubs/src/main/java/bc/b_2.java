// Stand-in for an outside class with several roles: upload work scheduler, AES-SIV key builder, storage cipher, capture node.
package bc;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;
import android.util.Base64;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

public class b_2 implements com.it_nomads.fluttersecurestorage.ciphers.StorageCipher {
    private final Context context;
    /** The scheduler's app.scheduling.SchedulerConfig, or the storage cipher's com.it_nomads.fluttersecurestorage.CipherCallInfo. */
    private final Object settings;

    /** Key builder: key bytes (com.google.crypto.tink.util.SecretBytes). */
    public Object X;
    /** Key builder: id requirement (Integer). */
    public Object Y;
    /** Key builder: parameters (com.google.crypto.tink.daead.AesSivParameters). */
    public Object y;

    /** Work scheduler. */
    protected b_2(Context context, app.scheduling.SchedulerConfig config) {
        this(context, (Object) config);
    }

    /** Storage cipher. */
    public b_2(Context context, com.it_nomads.fluttersecurestorage.CipherCallInfo callInfo) {
        this(context, (Object) callInfo);
    }

    /** Key builder (kind 15). */
    public b_2(int kind, boolean unused) {
        this((Context) null, (Object) null);
    }

    private b_2(Context context, Object settings) {
        this.context = context;
        this.settings = settings;
    }

    /**
     * Schedules the upload job of the context at this attempt, delayed by the backoff. Unless
     * forced, a pending job of the context with an attempt at least as high is kept.
     */
    public void B(com.google.android.datatransport.runtime.TransportContext ctx, int attempt, boolean force) {
        JobScheduler jobs = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        int jobId = ctx.hashCode();
        if (!force) {
            for (JobInfo job : jobs.getAllPendingJobs()) {
                if (job.getId() == jobId && job.getExtras().getInt("attemptNumber") >= attempt) {
                    return;
                }
            }
        }
        app.scheduling.SchedulerConfig config = (app.scheduling.SchedulerConfig) settings;
        long delay = config.computeDelay(ctx.priority, config.clock.getTime(), attempt);
        PersistableBundle extras = new PersistableBundle();
        extras.putString("backendName", ctx.backendName);
        extras.putInt("priority", ctx.priority.ordinal());
        extras.putInt("attemptNumber", attempt);
        if (ctx.extras != null) {
            extras.putString("extras", Base64.encodeToString(ctx.extras, Base64.NO_WRAP));
        }
        jobs.schedule(new JobInfo.Builder(jobId, new ComponentName(context, JobInfoSchedulerService.class))
                .setMinimumLatency(delay)
                .setExtras(extras)
                .build());
    }

    /** Builds the AES-SIV key; size or id requirement not matching the parameters throws. */
    public com.google.crypto.tink.Key g() throws GeneralSecurityException {
        com.google.crypto.tink.daead.AesSivParameters parameters = (com.google.crypto.tink.daead.AesSivParameters) y;
        com.google.crypto.tink.util.SecretBytes keyBytes = (com.google.crypto.tink.util.SecretBytes) X;
        Integer id = (Integer) Y;
        if (parameters.keySizeBytes != ((com.google.crypto.tink.util.Bytes) keyBytes.bytes).toByteArray().length) {
            throw new GeneralSecurityException("Key size mismatch");
        }
        boolean noPrefix = "NO_PREFIX".equals(parameters.variant);
        if (noPrefix == (id != null)) {
            throw new GeneralSecurityException("ID requirement does not match the parameters");
        }
        com.google.crypto.tink.daead.AesSivKey key = new com.google.crypto.tink.daead.AesSivKey();
        key.parameters = parameters;
        key.keyBytes = keyBytes;
        key.idRequirement = id;
        // The output prefix: none, or a marker byte (1 for TINK, 0 for CRUNCHY) and the id.
        key.outputPrefix = noPrefix ? new byte[0]
                : ByteBuffer.allocate(5).put((byte) ("TINK".equals(parameters.variant) ? 1 : 0)).putInt(id).array();
        return key;
    }
}
