package com.fentetec.hbpay.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.fentetec.hbpay.BaseActivity;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.adapter.BankAdapter;
import com.fentetec.hbpay.entity.BankResponseDTO;
import com.fentetec.hbpay.utils.StringTools;
import com.fentetec.hbpay.utils.ToastUtil;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MerchantsJoinActivity extends BaseActivity {
    private int REQUEST_TO_CAMERA = 0x1001;
    private int RESULT_FOR_ID = 0x1003;
    //图片路径
    private String path;
    @ViewInject(R.id.et_name)
    EditText et_name;

    @ViewInject(R.id.tv_head_bank)
    TextView tv_head_bank;
    @ViewInject(R.id.tv_branch_bank)
    TextView tv_branch_bank;
    @ViewInject(R.id.et_bank_card_number)
    EditText et_bank_card_number;

    @ViewInject(R.id.et_phone)
    EditText et_phone;

    @ViewInject(R.id.tv_province)
    TextView tv_province;
    @ViewInject(R.id.tv_city)
    TextView tv_city;

    private String bankId;
    @ViewInject(R.id.ed_sn)
    EditText ed_sn;

    @ViewInject(R.id.select_business_area)
    TextView select_business_area;
    @ViewInject(R.id.valid_kaishi)
    TextView valid_kaishi;
    @ViewInject(R.id.valid_jieshu)
    TextView valid_jieshu;
    @ViewInject(R.id.et_area_detail)
    TextView et_area_detail;
    @ViewInject(R.id.iv_id_front)
    ImageView iv_id_front;

    @ViewInject(R.id.iv_id_back)
    ImageView iv_id_back;
    @ViewInject(R.id.iv_card_front)
    ImageView iv_card_front;
    @ViewInject(R.id.iv_card_back)
    ImageView iv_card_back;

    @ViewInject(R.id.et_id_number)
    EditText et_id_number;

    BankAdapter bankAdapter;

    private List<BankResponseDTO> bankResponseDTOList;
    private List<BankResponseDTO> filterResultBankList;

    private int headBranchFlag = 0;//0显示所有搜索到的总行信息，１代表显示根据输入关键字搜索到的总行信息

    private String headquarterName;


    public void showBankDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.select_dialog, null);
        builder.setTitle("选择");

        builder.setView(layout);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();
        ListView listView = (ListView) layout.findViewById(R.id.listView);
        RelativeLayout relativeLayout = (RelativeLayout) layout.findViewById(R.id.relative);
        final EditText station_key_words = (EditText) layout.findViewById(R.id.station_key_words);
        TextView search = (TextView) layout.findViewById(R.id.search);
        final LinearLayout no_order = (LinearLayout) layout.findViewById(R.id.no_order);

        // Each new dialog starts on the full bank list, so the flag and the filtered list are
        // reset to match the adapter set up below.
        headBranchFlag = 0;

        if (filterResultBankList == null) {
            filterResultBankList = new ArrayList<>();
        } else {
            filterResultBankList.clear();
        }

        // An empty or null bank list hides the search bar and list area and shows the empty-state
        // view instead.
        if (bankResponseDTOList == null || bankResponseDTOList.size() == 0) {
            relativeLayout.setVisibility(View.GONE);
            no_order.setVisibility(View.VISIBLE);
        } else {
            relativeLayout.setVisibility(View.VISIBLE);
            no_order.setVisibility(View.GONE);
        }


        // The flag set here tells the item click handler which list the adapter is showing, so
        // positions taken from clicks index the right list.
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (station_key_words.getText().toString().equals("")) {
                    headBranchFlag = 0;
                    bankAdapter.setDatas(bankResponseDTOList);
                } else {
                    headBranchFlag = 1;
                    if (filterResultBankList == null) {
                        filterResultBankList = new ArrayList<>();
                    } else {
                        filterResultBankList.clear();
                    }

                    for (BankResponseDTO bran : bankResponseDTOList) {
                        // The match is a plain case-sensitive substring test on the bank name;
                        // every match is kept in list order.
                        if (bran.getBankname().contains(station_key_words.getText().toString())) {
                            filterResultBankList.add(bran);
                        }
                    }

                    // The empty-state view is toggled only after a keyword search.
                    if (filterResultBankList == null || filterResultBankList.size() == 0) {
                        no_order.setVisibility(View.VISIBLE);
                    } else {
                        no_order.setVisibility(View.GONE);
                    }
                    bankAdapter.setDatas(filterResultBankList);
                }

                //点击搜索后，关闭系统键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(station_key_words.getWindowToken(), 0);
            }
        });

        bankAdapter = new BankAdapter(this, bankResponseDTOList);
        listView.setAdapter(bankAdapter);
        //设置条目的点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position belongs to the list the adapter is currently showing, so it must be
                // read from the filtered list after a keyword search, or it would pick a different
                // bank.
                if (headBranchFlag == 1) {//用户输入新的条件搜索
                    headquarterName = filterResultBankList.get(position).getBankname();
                    // The selected bank id is kept for later use, while only the name is shown.
                    bankId = filterResultBankList.get(position).getBankid();
                } else {
                    headquarterName = bankResponseDTOList.get(position).getBankname();
                    bankId = bankResponseDTOList.get(position).getBankid();
                }

                tv_head_bank.setText(headquarterName);
                //让dialog消失
                dialog.dismiss();

            }
        });
    }


    //非空判断
    @Override
    public boolean filter() {
        // Checks run in this fixed order; the first empty field or missing photo shows its own
        // prompt and returns false, so only one prompt appears per call.
        if (!select_business_area.getText().toString().equals("")) {

            if (!et_area_detail.getText().toString().equals("")) {

                if (!et_id_number.getText().toString().equals("")) {
                    if (!et_name.getText().toString().equals("")) {
                        if (!valid_kaishi.getText().toString().equals("")) {
                            if (!valid_jieshu.getText().toString().equals("")) {//身份证图片是否为空用getDrawable()是否为空来判断
                                // A photo counts as uploaded once its ImageView holds any
                                // drawable; no file or path is checked here.
                                if (iv_id_front.getDrawable() != null) {
                                    if (iv_id_back.getDrawable() != null) {

                                        if (iv_card_front.getDrawable() != null) {
                                            if (iv_card_back.getDrawable() != null) {
                                                if (!et_bank_card_number.getText().toString().equals("")) {
                                                    if (!et_phone.getText().toString().equals("")) {
                                                        if (!tv_province.getText().toString().equals("")) {
                                                            if (!tv_city.getText().toString().equals("")) {
                                                                if (!tv_head_bank.getText().toString().equals("")) {
                                                                    if (!tv_branch_bank.getText().toString().equals("")) {


                                                                        // Only the SN field is trimmed, so an SN of just
                                                                        // spaces fails while other text fields accept
                                                                        // spaces.
                                                                        if (!TextUtils.isEmpty(ed_sn.getText().toString().trim()))
                                                                        {
                                                                            return true;
                                                                        }else {
                                                                            ToastUtil.ToastShort(mContext, "请输入SN号");
                                                                            return false;
                                                                        }

                                                                    } else {
                                                                        ToastUtil.ToastShort(this, "请选择分行名称");
                                                                        return false;
                                                                    }
                                                                } else {
                                                                    ToastUtil.ToastShort(this, "请选择总行名称");
                                                                    return false;
                                                                }
                                                            } else {
                                                                ToastUtil.ToastShort(this, "请选择开户城市");
                                                                return false;
                                                            }
                                                        } else {
                                                            ToastUtil.ToastShort(this, "请选择开户省份");
                                                            return false;
                                                        }
                                                    } else {
                                                        ToastUtil.ToastShort(this, "请输入银行预留手机号");
                                                        return false;
                                                    }
                                                } else {
                                                    ToastUtil.ToastShort(this, "请输入结算卡号");
                                                    return false;
                                                }
                                            } else {
                                                ToastUtil.ToastShort(this, "请上传银行卡反面照");
                                                return false;
                                            }
                                        } else {
                                            ToastUtil.ToastShort(this, "请上传银行卡正面照");
                                            return false;
                                        }

                                    } else {
                                        ToastUtil.ToastShort(this, "请上传身份证反面照");
                                        return false;
                                    }
                                } else {
                                    ToastUtil.ToastShort(this, "请上传身份证正面照");
                                    return false;
                                }

                            } else {
                                ToastUtil.ToastShort(this, "请选择身份证有效期结束日期");
                                return false;
                            }
                        } else {
                            ToastUtil.ToastShort(this, "请选择身份证有效期开始日期");
                            return false;
                        }
                    } else {
                        ToastUtil.ToastShort(this, "请输入姓名");
                        return false;
                    }
                } else {
                    ToastUtil.ToastShort(this, "请输入身份证号");
                    return false;

                }

            } else {
                ToastUtil.ToastShort(this, "请填写详细地址");
                return false;

            }

        } else {
            ToastUtil.ToastShort(MerchantsJoinActivity.this, "请选择营业区域");

            return false;
        }
    }


    @Override
    public Dialog getDialog() {
        // No dialog is supplied to the base class by this screen.
        return null;
    }

    //当前照片的名称
    private String currentPhotoName;

    private int width;
    private int height;
    /**
     * 拍照
     */
    private void takePhoto(String photo_name,int cameraFlag) {

        Intent mIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if(StringTools.hasSdcard()){
            // The name is kept so the result handler can find the file the camera writes into the
            // public DCIM folder.
            currentPhotoName = photo_name;
            File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            mIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(path, photo_name)));
            // The camera result comes back under RESULT_FOR_ID, apart from the crop result under
            // REQUEST_TO_CAMERA.
            startActivityForResult(mIntent,RESULT_FOR_ID);
        }else {
            ToastUtil.ToastShort(mContext, "未找到存储卡，无法存储照片！");
        }
    }


    //选择本地照片
    public void selectPicFromLocal() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        // The gallery result comes back under request code 3.
        startActivityForResult(intent, 3);
    }



    /**
     * The name follows the pattern "IMG_yyyyMMdd_HHmmss.jpg" with the IMG prefix taken literally;
     * two calls within the same second give the same name, so the later photo takes the same file.
     */
    private String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "'IMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }

    /**
     * x bounds the height and y bounds the width; both must be positive. A missing file returns
     * null.
     */
    private Bitmap getBitmap(String path, int x, int y) {
        Bitmap bm=null;
        File file=new File(path);
        if(file.exists()){
            BitmapFactory.Options ops=new BitmapFactory.Options();
            // The first pass reads only the image size without allocating pixels, so the sample
            // rate can be chosen before the real decode.
            ops.inJustDecodeBounds=true;
            ops.inSampleSize=1;
            BitmapFactory.decodeFile(path, ops);

            int oHeight=ops.outHeight;
            int oWidth=ops.outWidth;
            float oScale=(float)oHeight/x;
            float ow=(float)oWidth/y;
            // 取较大的缩放比例作为采样率
            int be=(int) Math.ceil(oScale>ow?oScale:ow);
            ops.inSampleSize=be;
            // This flag must be cleared, or the second decode would again return no bitmap.
            ops.inJustDecodeBounds=false;
            bm = BitmapFactory.decodeFile(path, ops);
        }
        return bm;

    }

    /**
     * 裁剪图片
     */
    private void startPhotoZoom(Uri uri) {
        // The crop result is returned inline as bitmap data because return-data is true, and it
        // comes back under REQUEST_TO_CAMERA.
        Intent intent=new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("aspectX", height);
        intent.putExtra("aspectY", width);
        // The output size is a third of the stored dimensions, so it depends on width and height
        // being set before this is called.
        intent.putExtra("outputX", height/3);
        intent.putExtra("outputY", width/3);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUEST_TO_CAMERA);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    private class BankOnFocusChanageListener implements View.OnFocusChangeListener {

        @Override
        public void onFocusChange(View view, boolean isHasFocus) {
            // Nothing happens on gaining focus; the card number is checked only when the field
            // loses focus, and a toast is shown if it is empty.
            if (isHasFocus) {
            } else {

                //结算卡号不能为空
                if (et_bank_card_number.getText().toString().equals("")) {
                    ToastUtil.ToastShort(MerchantsJoinActivity.this.mContext, "结算卡号不能为空");
                }
            }
        }
    }


}
