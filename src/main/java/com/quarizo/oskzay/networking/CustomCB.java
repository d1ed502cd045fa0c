/*
 * A Retrofit callback that shows a spinning progress wheel inside a given parent layout while a
 * call runs. On an HTTP 200 response with a body, it posts that body on the default EventBus for
 * subscribers. For other responses it stops the wheel and shows a toast built from the body's
 * status and errors. Every path cancels the call when it is done.
 */
package com.quarizo.oskzay.networking;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.ui.fragment.Utility;
import com.pnikosis.materialishprogress.ProgressWheel;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings({"SameParameterValue", "SameParameterValue"})
public class CustomCB<T> implements Callback<T> {
    private ProgressWheel progressWheel;


    public CustomCB() {

    }

    // A null layout leaves the callback without a wheel, and dismissProgress then does nothing.
    public CustomCB(CoordinatorLayout coordinatorLayout) {

        if (coordinatorLayout == null)
            return;

        // Center the progress wheel in the layout
        CoordinatorLayout.LayoutParams lp = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        coordinatorLayout.addView(getProgressWheel(), lp);
    }

    public CustomCB(RelativeLayout parentView) {

        if (parentView == null) return;

        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rlp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        ProgressWheel progressWheel = getProgressWheel();
        if (progressWheel != null) {
            parentView.addView(progressWheel, rlp);
        }
    }

    public CustomCB(@NonNull DrawerLayout parentView) {
        DrawerLayout.LayoutParams rlp = new DrawerLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        parentView.addView(getProgressWheel(), rlp);
    }

    /*
            The two constructors below cast a generic parent view to the layout type
            expected by the constructors above: with a type argument the parent must be
            a CoordinatorLayout, otherwise a RelativeLayout.
     */

    public CustomCB(final View parent, int type) {
        // The type argument only selects this overload; its value is not read.
        this((CoordinatorLayout) parent);
    }

    public CustomCB(final View parent) {
        this((RelativeLayout) parent);
    }


    @SuppressLint("InflateParams")
    private ProgressWheel getProgressWheel() {
        // Inflated once from the activity that Utility returns and reused; each call restarts the
        // spin.
        if (progressWheel == null)
            progressWheel = (ProgressWheel) Utility.getActivity().getLayoutInflater().inflate(R.layout.materialish_progressbar, null);

        progressWheel.spin();
        return progressWheel;
    }

    @Override
    public void onResponse(@NonNull Call<T> call, @NonNull Response<T> responseCall) {
        try
        {
            Response<T> response = responseCall;


            // Only exactly 200 counts as success, so codes such as 201 or 204 go to
            // manipulateBaseResponse instead.
            if (response.code() == 200) {
                if(response.body()!=null)
                {
                    // Subscribers receive the body by its type, so a 200 response with a null body
                    // posts nothing but still stops the wheel.
                    EventBus.getDefault().post(response.body());
                }
                dismissProgress();

            } else {
                dismissProgress();
                manipulateBaseResponse(response);

            }
        } catch (Exception e) {
            dismissProgress();

        } finally {
            // Runs after every outcome, including an exception thrown while handling the response.
            call.cancel();
        }
    }

    @Override
    public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
        try {
            dismissProgress();
        } catch (Exception e) {
            dismissProgress();

        } finally {
            call.cancel();
        }
    }

    // Checks in order: a non-200 status with errors gives a long toast listing them; a non-200
    // status with no errors, or a non-200 HTTP code, gives the short server-side message. For
    // example HTTP 500 with no body shows that message. A body that is not a BaseResponse throws
    // ClassCastException, which the catch swallows, so no toast appears.
    private void manipulateBaseResponse(Response<T> response) {
        try {
            BaseResponse baseResponse = (BaseResponse) response.body();
            if (baseResponse != null && baseResponse.getStatusCode() != 200 && baseResponse.getErrorList().length > 0) {
                Toast.makeText(Utility.getActivity(), baseResponse.getErrorsAsFormattedString(), Toast.LENGTH_LONG).show();
            } else if (baseResponse != null && baseResponse.getStatusCode() != 200) {
                Toast.makeText(Utility.getActivity(), Utility.getActivity().getResources().getString(R.string.server_side_issue), Toast.LENGTH_SHORT).show();
            } else if (response.code() != 200) {
                Toast.makeText(Utility.getActivity(), Utility.getActivity().getResources().getString(R.string.server_side_issue), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }
    }

    // The wheel stops spinning but stays attached to its parent.
    private void dismissProgress() {
        if (progressWheel != null)
            progressWheel.stopSpinning();
    }

}
