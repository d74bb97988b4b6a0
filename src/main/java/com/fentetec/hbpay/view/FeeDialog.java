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

import java.util.List;

/**
 * Cancellable dialog listing text items under a title. A tap on an item closes it and reports
 * the item and its position; cancelling reports No. Title, data and height are set before show.
 */
public class FeeDialog extends Dialog {
    private String title;
    private List<String> list;
    private boolean wrapHeight;
    private MessageListener messageListener;
    protected ListView mFeeList;

    public FeeDialog(Context context) {
        super(context, R.style.fee_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fee_dialog_layout);
        setCanceledOnTouchOutside(true);
        ((TextView) findViewById(R.id.fee_title)).setText(title);
        mFeeList = (ListView) findViewById(R.id.fee_list);
        if (wrapHeight) {
            mFeeList.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        mFeeList.setAdapter(new ArrayAdapter<>(getContext(), getItemLayout(), list));
        mFeeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                if (messageListener != null) {
                    messageListener.Yes(list.get(position), position);
                }
            }
        });
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (messageListener != null) {
                    messageListener.No();
                }
            }
        });
    }

    protected int getItemLayout() {
        return R.layout.fee_dialog_item;
    }

    /** A String argument picks this overload, which keeps the title for onCreate. */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setData(List<String> list) {
        this.list = list;
    }

    /** For short lists: the list is only as tall as its items instead of a fixed height. */
    public void setHeight() {
        wrapHeight = true;
    }

    public void setMessageListener(MessageListener messageListener) {
        this.messageListener = messageListener;
    }

    public interface MessageListener {
        void Yes(String item, int position);

        void No();
    }
}
