package app.teacher.code.view.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;

import com.elrira.yuwen.teacher.R;

import rennelix.event.BusEvent;
import rennelix.utils.EventBusUtils;

/**
 * Chooses which payment records the activity page lists: all ("0") or those this teacher paid
 * ("1"); the choice is posted as a BusEvent with code R.color.BDC3C6.
 */
public class PayCostRecordDialog2 extends DialogFragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.core_pay_cost_record_dialog, container, false);
        view.findViewById(R.id.all_pay_tv).setOnClickListener(this);
        view.findViewById(R.id.my_pay_tv).setOnClickListener(this);
        view.findViewById(R.id.cancel_tv).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.all_pay_tv) {
            EventBusUtils.post(new BusEvent(R.color.BDC3C6, "0"));
        } else if (v.getId() == R.id.my_pay_tv) {
            EventBusUtils.post(new BusEvent(R.color.BDC3C6, "1"));
        }
        dismiss();
    }

    /** Runs onCreateView for its around-closure. */
    static View onCreateView_aroundBody0(PayCostRecordDialog2 dialog, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, JoinPoint joinPoint) {
        return dialog.onCreateView(inflater, container, savedInstanceState);
    }
}
