/*
 * Renders a QR code that encodes the stored agent number into a view group, and lets the user save
 * that group as an image. onCreateView inflates and binds the views. onActivityCreated sizes the
 * white panel from the screen height, draws the code and wires the click icon to a bottom sheet.
 * onResume redraws the code each time the fragment comes back. Saving needs write-storage
 * permission: without it, a consent dialog leads after a short delay to a permission request, and
 * the result only produces a warning toast when denied. The bound view fields are valid only
 * between bind in onCreateView and unbind in onDestroyView.
 */
package com.fentetec.hbpay.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fentetec.hbpay.BaseApplication;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.utils.BitmapUtils;
import com.fentetec.hbpay.utils.ToastUtil;
import com.fentetec.hbpay.utils.ViewSaveImageUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * Shows the agent's QR code and lets the user save or share it.
 */
public class CodeFragment extends Fragment {
    /**
     * Receives the generated QR bitmap each time setCode runs.
     */
    @BindView(R.id.iv_code)
    ImageView iv_code;
    /**
     * Tapping this icon opens the bottom sheet built in onActivityCreated.
     */
    @BindView(R.id.iv_click)
    ImageView iv_click;
    /**
     * Container captured as the saved bitmap, so everything it draws, including the QR code, ends
     * up in the image.
     */
    @BindView(R.id.rl_view)
    RelativeLayout rl_view;
    /**
     * Panel whose height is set to three quarters of the screen height in onActivityCreated.
     */
    @BindView(R.id.ll_white)
    RelativeLayout ll_white;
    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView to clear the four
     * view fields.
     */
    private Unbinder unbinder;
    private View mInflate;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the layout root's own layout params are not resolved
        // against any container.
        mInflate = View.inflate(getContext(), R.layout.code_fragment, null);
        unbinder = ButterKnife.bind(this, mInflate);
        return mInflate;
    }

    /**
     * Only forwards to the superclass; unlike the detail fragments, nothing here is loaded on a
     * visibility change.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Display.getHeight gives the display height in pixels, and the panel gets it minus an
        // integer quarter, e.g. 1920 - 1920/4 = 1920 - 480 = 1440.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        int height = display.getHeight();
        System.out.println("屏幕高度"+height);
        // The cast requires ll_white's parent in the layout to be a RelativeLayout; any other
        // parent type throws ClassCastException here.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)ll_white.getLayoutParams();
        params.height = height - height/4;
        ll_white.setLayoutParams(params);
        // Draws the code now so the view is filled before the first resume; onResume then draws it
        // again.
        setCode();
        iv_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QMUIBottomSheet.BottomGridSheetBuilder builder = new QMUIBottomSheet.BottomGridSheetBuilder(getActivity());
                // The single grid item carries tag 2, which the switch below routes to the save
                // branch.
                builder.addItem(R.drawable.file, "保存到相册", 2, 0)
                        .setOnSheetItemClickListener(new QMUIBottomSheet.BottomGridSheetBuilder.OnSheetItemClickListener() {
                            @Override
                            public void onClick(QMUIBottomSheet dialog, View itemView) {
                                dialog.dismiss();
                                // The tag is unboxed straight to int, so each sheet item must
                                // carry an Integer tag.
                                int tag = (int) itemView.getTag();
                                switch (tag) {
                                    case 0:
                                        Bitmap bmp = ViewSaveImageUtils.loadBitmapFromView(rl_view);
                                        WXImageObject imgObj = new WXImageObject(bmp);
                                        WXMediaMessage msg = new WXMediaMessage();
                                        msg.mediaObject = imgObj;

                                        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 200, 400, true);
                                        bmp.recycle();
                                        msg.thumbData = bmpToByteArray(thumbBmp, true);

                                        final SendMessageToWX.Req req = new SendMessageToWX.Req();
                                        req.transaction = buildTransaction("img");
                                        req.message = msg;
                                        req.scene = SendMessageToWX.Req.WXSceneSession;
                                        WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID").sendReq(req);
                                        break;
                                    case 1:
                                        Bitmap bmp1 = ViewSaveImageUtils.loadBitmapFromView(rl_view);
                                        WXImageObject imgObj1 = new WXImageObject(bmp1);
                                        WXMediaMessage msg1 = new WXMediaMessage();
                                        msg1.mediaObject = imgObj1;

                                        Bitmap thumbBmp1 = Bitmap.createScaledBitmap(bmp1, 200, 400, true);
                                        bmp1.recycle();
                                        msg1.thumbData = bmpToByteArray(thumbBmp1, true);

                                        final SendMessageToWX.Req req1 = new SendMessageToWX.Req();
                                        req1.transaction = buildTransaction("img");
                                        req1.message = msg1;
                                        req1.scene = SendMessageToWX.Req.WXSceneTimeline;
                                        WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID").sendReq(req1);
                                        break;
                                    case 2:
                                        // Saving writes to shared storage, so the permission is
                                        // checked before any snapshot is taken; if it is missing,
                                        // a consent dialog comes before the system prompt.
                                        if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                != PackageManager.PERMISSION_GRANTED) {
                                            QMUIDialog.MessageDialogBuilder messageDialogBuilder = new QMUIDialog.MessageDialogBuilder(getActivity());
                                            messageDialogBuilder.setTitle("授权提醒");
                                            messageDialogBuilder.setMessage("保存图片功能需要您同意读取储存卡的权限，是否同意？");
                                            messageDialogBuilder.addAction("不同意", new QMUIDialogAction.ActionListener() {
                                                @Override
                                                public void onClick(QMUIDialog dialog, int index) {
                                                    dialog.dismiss();
                                                }
                                            }).addAction(0, "同意", QMUIDialogAction.ACTION_PROP_NEGATIVE,
                                                    new QMUIDialogAction.ActionListener() {
                                                        @Override
                                                        public void onClick(QMUIDialog dialog, int index) {
                                                            dialog.dismiss();
                                                            // The system prompt is requested 300 ms after the
                                                            // consent dialog is dismissed. A grant only enables
                                                            // later saves: nothing here retries the save, so the
                                                            // user taps save again.
                                                            new Handler().postDelayed(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    checkPermission();
                                                                }
                                                            }, 300);
                                                        }
                                                    }).show();
                                        } else {
                                            // Snapshot of rl_view as currently drawn, so the QR
                                            // code must already have been set by setCode.
                                            Bitmap bitmap = ViewSaveImageUtils.loadBitmapFromView(rl_view);
                                            try {
                                                BitmapUtils.saveImageToGallery(getActivity(), bitmap);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                ToastUtil.ToastShort(getActivity(), "保存失败");
                                            }
                                            // Redraws the QR code after the snapshot, whether the
                                            // save succeeded or not.
                                            setCode();
                                        }
                                        break;
                                }
                            }
                        }).build().show();
            }
        });

    }

    /**
     * Request code 0 is the value onRequestPermissionsResult checks for.
     */
    private void checkPermission() {
        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
    }

    /**
     * Encodes "agentNum=" plus the value stored under "user" as a QR bitmap with size argument
     * 600, shows it and makes rl_view visible. Each call builds a new bitmap.
     */
    private void setCode() {
        Bitmap qrImage = BitmapUtils.createQRImage("agentNum=" + BaseApplication.get("user",""), 600, null);
        iv_code.setImageBitmap(qrImage);
        rl_view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        setCode();
    }

    /**
     * Appends the current time in milliseconds to type, e.g. "img" at 12345 ms gives "img12345"; a
     * null type yields just the digits. Two calls within the same millisecond return the same
     * string.
     */
    public static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 0) {
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.ToastShort(getActivity(), "拒绝权限可能会导致相关功能无法使用！");
            }
        }
    }

    // Encodes the bitmap as PNG bytes, optionally recycling it
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 does not change the output.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling comes after compress has written every byte into output, so result is
        // unaffected; when needRecycle is true, the caller must not touch bmp afterwards.
        if (needRecycle)
            bmp.recycle();
        byte[] result = output.toByteArray();

        try {
            // Closing a ByteArrayOutputStream has no effect, and toByteArray has already copied
            // the data.
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; they stay null until the next onCreateView binds them
        // again.
        unbinder.unbind();
    }
}
