package app.appset;

import android.content.Context;

public final class AppSetIdClient implements w2.b_2 {

    private final w2.b_2 primaryClient;

    private final w2.b_2 fallbackClient;

    public AppSetIdClient(Context context) {
        z2.f_2 availability = z2.f_2.f();
        this.primaryClient = new AppSetClientImpl(context, availability);
        this.fallbackClient = l_2.d(context);
    }

    // Some failure codes switch to the fallback client, others become descriptive errors.
    @Override
    public final s3.i_2<w2.c_2> a() {
        // Only failed tasks are remapped; successful and cancelled tasks pass through. Codes 43001
        // to 43003 and 17 retry on the fallback client, 43000 and 15 become message-only
        // exceptions, and any other code or exception type is returned unchanged.
        return this.primaryClient.a().i(task -> {
            if (!task.n() && !task.l()) {
                Exception exception = task.j();
                if (exception instanceof a3.b_2) {
                    int statusCode = ((a3.b_2) exception).b();
                    if (statusCode != 43001 && statusCode != 43002 && statusCode != 43003 && statusCode != 17) {
                        if (statusCode == 43000) {
                            task = s3.l_2.c(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                        } else if (statusCode == 15) {
                            return s3.l_2.c(new Exception("The operation to get app set ID timed out. Please try again later."));
                        }
                    } else {
                        task = this.fallbackClient.a();
                    }
                }
            }
            return task;
        });
    }
}
