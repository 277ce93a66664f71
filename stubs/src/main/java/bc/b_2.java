// Stand-in for an outside class with several roles: upload work scheduler, AES-SIV key builder, storage cipher, capture node.
package bc;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;
import android.util.Base64;

import app.scheduling.SchedulerConfig;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.crypto.tink.daead.AesSivKey;
import com.google.crypto.tink.daead.AesSivParameters;
import com.google.crypto.tink.util.Bytes;
import com.google.crypto.tink.util.SecretBytes;
import com.it_nomads.fluttersecurestorage.CipherCallInfo;
import com.it_nomads.fluttersecurestorage.ciphers.StorageCipher;

public class b_2 implements StorageCipher {
    private final Context context;
    /** The scheduler's SchedulerConfig, or the storage cipher's CipherCallInfo. */
    private final Object settings;

    /** Key builder: key bytes (SecretBytes). */
    public Object X;
    /** Key builder: id requirement (Integer). */
    public Object Y;
    /** Key builder: parameters (AesSivParameters). */
    public Object y;

    /** Work scheduler. */
    protected b_2(Context context, SchedulerConfig config) {
        this(context, (Object) config);
    }

    /** Storage cipher. */
    public b_2(Context context, CipherCallInfo callInfo) {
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
    public void B(TransportContext ctx, int attempt, boolean force) {
        JobScheduler jobs = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        int jobId = ctx.hashCode();
        if (!force) {
            for (JobInfo job : jobs.getAllPendingJobs()) {
                if (job.getId() == jobId && job.getExtras().getInt("attemptNumber") >= attempt) {
                    return;
                }
            }
        }
        SchedulerConfig config = (SchedulerConfig) settings;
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
        AesSivParameters parameters = (AesSivParameters) y;
        SecretBytes keyBytes = (SecretBytes) X;
        Integer id = (Integer) Y;
        if (parameters.keySizeBytes != ((Bytes) keyBytes.bytes).toByteArray().length) {
            throw new GeneralSecurityException("Key size mismatch");
        }
        boolean noPrefix = "NO_PREFIX".equals(parameters.variant);
        if (noPrefix == (id != null)) {
            throw new GeneralSecurityException("ID requirement does not match the parameters");
        }
        AesSivKey key = new AesSivKey();
        key.parameters = parameters;
        key.keyBytes = keyBytes;
        key.idRequirement = id;
        // The output prefix: none, or a marker byte (1 for TINK, 0 for CRUNCHY) and the id.
        key.outputPrefix = noPrefix ? new byte[0]
                : ByteBuffer.allocate(5).put((byte) ("TINK".equals(parameters.variant) ? 1 : 0)).putInt(id).array();
        return key;
    }
}
