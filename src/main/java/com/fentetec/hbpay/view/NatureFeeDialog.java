/*
 * Builds its list when the dialog is first created, from the title and the
 * LiquidationTypeResponseDTO list set beforehand. Each row shows a DTO's value, and a tapped row's
 * position is mapped back to the same DTO to report its key. The list always takes only the height
 * of its rows. Data and listener must be set before show, because onCreate walks the list and both
 * a tap and a cancel call the listener.
 */
package com.fentetec.hbpay.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fentetec.hbpay.R;
import com.fentetec.hbpay.entity.LiquidationTypeResponseDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Cancellable dialog listing the settlement types by their value. A tap closes it and reports the
 * type's key (such as T0); cancelling reports No.
 */
public class NatureFeeDialog extends Dialog {
    private String title;
    private List<LiquidationTypeResponseDTO> list;
    private MessageListener messageListener;

    public NatureFeeDialog(Context context) {
        super(context, R.style.fee_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fee_dialog_layout);
        // A touch outside the dialog cancels it, and that runs the cancel listener below.
        setCanceledOnTouchOutside(true);
        ((TextView) findViewById(R.id.fee_title)).setText(title);
        ListView feeList = (ListView) findViewById(R.id.fee_list);
        // The list is only as tall as its rows, with no fixed height.
        feeList.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // values keeps the DTO order, so row i shows entry i of list; the list must stay the same
        // after onCreate for the tapped position to match it.
        List<String> values = new ArrayList<>();
        for (LiquidationTypeResponseDTO dto : list) {
            values.add(dto.getValue());
        }
        feeList.setAdapter(new ArrayAdapter<>(getContext(), R.layout.fee_dialog_item, values));
        feeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // dismiss does not run the cancel listener, so a tap reports Yes only, never No as
                // well.
                dismiss();
                messageListener.Yes(list.get(position).getKey());
            }
        });
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Reached through back or an outside touch.
                messageListener.No();
            }
        });
    }

    /** A String argument picks this overload, which keeps the title for onCreate. */
    public void setTitle(String title) {
        // Read only in onCreate, so a title set after the first show is not displayed.
        this.title = title;
    }

    public void setData(List<LiquidationTypeResponseDTO> list) {
        this.list = list;
    }

    public void setMessageListener(MessageListener messageListener) {
        this.messageListener = messageListener;
    }

    public interface MessageListener {
        void Yes(String key);

        void No();
    }
}
