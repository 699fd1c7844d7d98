/*
 * A title-less dialog over an activity that reports the user's stop-or-continue choice to at most
 * one Listener. With no listener set, either button only closes the dialog.
 */
package mbat;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.mu.mobile.antivirus.R;

/**
 * Asks whether to stop the running scan. Stop calls Listener.onConfirm, Continue (or back)
 * Listener.onCancel; either closes the dialog.
 */
public class ScanDialog extends Dialog {

    public interface Listener {
        void onConfirm();

        void onCancel();
    }

    private Listener listener;

    public ScanDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back and the Continue button both go through cancel(), so onCancel is reported from this
        // one place.
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    /**
     * Returns this so it can be chained, as in new ScanDialog(activity).setListener(l).show().
     */
    public ScanDialog setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_scan);
        findViewById(R.id.btn_scan_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before onConfirm runs. dismiss() does not fire the
                // cancel listener, so Stop never also reports onCancel.
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        findViewById(R.id.btn_scan_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel() rather than dismiss() routes the Continue button through the cancel
                // listener set in the constructor.
                cancel();
            }
        });
    }
}
