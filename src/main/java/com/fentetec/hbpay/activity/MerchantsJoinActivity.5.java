package com.fentetec.hbpay.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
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
import com.fentetec.hbpay.adapter.BranchSelectAdapter;
import com.fentetec.hbpay.adapter.CardStringAdapter;
import com.fentetec.hbpay.adapter.CityAdapter;
import com.fentetec.hbpay.adapter.ProVinceAdapter;
import com.fentetec.hbpay.entity.BranchResponseDTO;
import com.fentetec.hbpay.entity.CityResponseDTO;
import com.fentetec.hbpay.entity.LiquidationTypeResponseDTO;
import com.fentetec.hbpay.entity.ProvinceResponseDTO;
import com.fentetec.hbpay.utils.Base64Utils;
import com.fentetec.hbpay.utils.BitmapUtils;
import com.fentetec.hbpay.utils.ToastUtil;
import com.fentetec.hbpay.view.NatureFeeDialog;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Picker dialogs and image handling for the form; every choice is kept in a field, and each photo
 * is kept as base64.
 */
public class MerchantsJoinActivity extends BaseActivity {

    @ViewInject(R.id.tv_liquidation_type)
    TextView tv_liquidation_type;
    @ViewInject(R.id.tv_debit_card)
    TextView tv_debit_card;
    @ViewInject(R.id.tv_branch_bank)
    TextView tv_branch_bank;
    @ViewInject(R.id.tv_province)
    TextView tv_province;
    @ViewInject(R.id.tv_city)
    TextView tv_city;
    @ViewInject(R.id.rela_TO)
    RelativeLayout rela_TO;
    @ViewInject(R.id.et_use_cost)
    TextView et_use_cost;

    private String branchName;
    private String banknum;
    private List<BranchResponseDTO> childList;
    private List<BranchResponseDTO> newchildBankList;
    private int flag_fen = 0;
    private List<LiquidationTypeResponseDTO> responseDTOList;
    BranchSelectAdapter branchSelectAdapter;
    ProVinceAdapter proVinceAdapter;
    List<ProvinceResponseDTO> provinceResponseDTOList;
    CityAdapter cityAdapter;
    private String cityName;
    private List<CityResponseDTO> cityResponseDTOList;
    String cityId,proCode;
    private String transCardType;
    CardStringAdapter cardStringAdapter;
    /**
     * strings and types are parallel arrays: the label at a position is shown and the code at the
     * same position is stored, so "是" pairs with "02" and "否" with "00". Keep both arrays the same
     * length and order.
     */
    String[] strings = new String[]{"是", "否"};
    String types[] = new String[]{"02", "00"};
    private String naturebusiness;
    private String proCodeOne;
    private String proCodeTwo;
    private String proName;
    private String cityCodeOne;
    private String cityCodeTwo;

    // add card
    private boolean IsAddCard = false;
    private TextView mTv_province_two;
    private TextView mTv_city_two;

    public void showProvinceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogview = getLayoutInflater().inflate(R.layout.select_dialog,
                null);
        builder.setTitle("选择");
        builder.setView(dialogview);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();
        ListView listView = (ListView) dialogview.findViewById(R.id.listView);
        proVinceAdapter = new ProVinceAdapter(this, provinceResponseDTOList);
        listView.setAdapter(proVinceAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                proName = provinceResponseDTOList.get(position).getProvinceName();
                (IsAddCard ? mTv_province_two : tv_province)
                        .setText(provinceResponseDTOList.get(position).getProvinceName());
                proCode = provinceResponseDTOList.get(position).getProvinceCode();

                // IsAddCard sends the choice to the second province view and proCodeTwo; otherwise
                // it goes to tv_province and proCodeOne. proName and proCode always hold the
                // latest choice from either.
                if (IsAddCard)
                    proCodeTwo = proCode;
                if (!IsAddCard)
                    proCodeOne = proCode;


                LogUtils.d("省...." + proCodeOne + " .." + proCodeTwo);
                dialog.dismiss();
            }
        });
    }

    //支行
    public void showbranchDialog() {
        // The adapter below starts on the full childList, so the flag must start at 0 to match it.
        flag_fen = 0;
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogview = getLayoutInflater().inflate(R.layout.select_dialog,
                null);
        builder.setTitle("选择");
        builder.setView(dialogview);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();
        final ListView listView = (ListView) dialogview.findViewById(R.id.listView);
        final RelativeLayout relative = (RelativeLayout) dialogview.findViewById(R.id.relative);

        final EditText station_key_words = (EditText) dialogview.findViewById(R.id.station_key_words);
        final TextView search = (TextView) dialogview.findViewById(R.id.search);
        final LinearLayout no_order = (LinearLayout) dialogview.findViewById(R.id.no_order);
        // The filtered list is emptied on every open, so results from an earlier search do not
        // carry over.
        if (newchildBankList == null) {
            newchildBankList = new ArrayList<>();
        } else {
            newchildBankList.clear();
        }
        // With no branches loaded, the search area is hidden and the empty notice is shown
        // instead.
        if (childList == null || childList.size() == 0) {
            relative.setVisibility(View.GONE);
            no_order.setVisibility(View.VISIBLE);
        } else {
            relative.setVisibility(View.VISIBLE);
            no_order.setVisibility(View.GONE);
        }
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty keyword restores the full list. Otherwise only branches whose name
                // contains the keyword are kept, and the match is case-sensitive.
                if (station_key_words.getText().toString().equals("")) {
                    flag_fen = 0;
                    branchSelectAdapter.setDatas(childList);
                } else {
                    flag_fen = 1;
                    if (newchildBankList == null) {
                        newchildBankList = new ArrayList<>();
                    } else {
                        newchildBankList.clear();
                    }
                    for (BranchResponseDTO bran : childList) {
                        if (bran.getName().contains(station_key_words.getText().toString())) {
                            newchildBankList.add(bran);
                        }
                    }
                    if (newchildBankList == null || newchildBankList.size() == 0) {
                        no_order.setVisibility(View.VISIBLE);
                    } else {
                        no_order.setVisibility(View.GONE);
                    }
                    branchSelectAdapter.setDatas(newchildBankList);
                }
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(station_key_words.getWindowToken(), 0);

            }
        });
        branchSelectAdapter = new BranchSelectAdapter(this, childList);
        listView.setAdapter(branchSelectAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
            // flag_fen tells which list the adapter shows: 1 for the filtered newchildBankList and
            // 0 for the full childList. The position must be read from that same list or the wrong
            // branch is taken.
            if(flag_fen==1){
                branchName = newchildBankList.get(position).getName();
                banknum = newchildBankList.get(position)
                        .getAlliedBankCode();
            }else {
                branchName = childList.get(position).getName();
                banknum = childList.get(position)
                        .getAlliedBankCode();
            }
                tv_branch_bank.setText(branchName);
                dialog.dismiss();
            }
        });
    }

    /**
     * 清算类型
     */
    public void showLiquidationTypeDialog() {
        // responseDTOList must be loaded before this dialog opens, because toString is called on
        // it directly.
        LogUtils.d(responseDTOList.toString());
        NatureFeeDialog feeDialog = new NatureFeeDialog(mContext);
        feeDialog.setTitle("清算类型");
        feeDialog.setData(responseDTOList);
        feeDialog.setMessageListener(new NatureFeeDialog.MessageListener() {
            @Override
            public void Yes(String s) {
                tv_liquidation_type.setText(s);
                naturebusiness = s;
                // Only "T0" gets a fee of 0.02. Any other type sets the fee to 0 and hides
                // rela_TO.
                if (naturebusiness.equals("T0")) {
                    et_use_cost.setText("0.02");
                } else {
                    rela_TO.setVisibility(View.GONE);
                    et_use_cost.setText("0");
                }
            }

            @Override
            public void No() {

            }
        });
        feeDialog.show();
    }

    /**
     * 借记卡
     */
    public void showDebitCardDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogview = getLayoutInflater().inflate(R.layout.select_dialog, null);
        builder.setTitle("选择");
        builder.setView(dialogview);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();
        ListView listView = (ListView) dialogview.findViewById(R.id.listView);
        cardStringAdapter = new CardStringAdapter(this, strings, null, null, 1);
        listView.setAdapter(cardStringAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_debit_card.setText(strings[position]);
                transCardType = types[position];
                dialog.dismiss();
            }
        });
    }

    /**
     * 城市
     */
    public void showCityDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogview = getLayoutInflater().inflate(R.layout.select_dialog,
                null);
        builder.setTitle("选择");
        builder.setView(dialogview);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();
        ListView listView = (ListView) dialogview.findViewById(R.id.listView);
        cityAdapter = new CityAdapter(this, cityResponseDTOList);
        listView.setAdapter(cityAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                cityName = cityResponseDTOList.get(position).getName();
                cityId = cityResponseDTOList.get(position).getCityCode();

                (IsAddCard ? mTv_city_two : tv_city)
                        .setText(cityResponseDTOList.get(position).getName());
                String cityCode = cityResponseDTOList.get(position).getCityCode();

                // As with provinces, IsAddCard decides whether cityCodeTwo or cityCodeOne is set.
                // cityName and cityId always hold the latest choice.
                if (IsAddCard)
                    cityCodeTwo = cityCode;
                if (!IsAddCard)
                    cityCodeOne = cityCode;

                dialog.dismiss();
            }
        });

    }

    /**
     * Writes the bitmap as JPEG at quality 90 to photo.jpg in the app's internal files directory,
     * replacing the file on each call.
     */
    public static void saveBitmap(Context context, Bitmap mBitmap) {
        String savePath = context.getFilesDir().getPath();

        File filePic;
        try {
            filePic = new File(savePath, "photo" + ".jpg");
            if (!filePic.exists()) {
                filePic.getParentFile().mkdirs();
                filePic.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(filePic);

            // Compression errors, including a null bitmap, are caught here so the stream is still
            // flushed and closed. In that case the file is left empty.
            try {
                mBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            } catch (Exception e) {
                e.printStackTrace();
            }
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns "" for a null intent but null when the Uri cannot be resolved, so callers see two
     * different empty results.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private String getImagePath(Intent data) {
        String imagePath = null;
        if (null == data) {
            return "";
        }
        Uri uri = data.getData();
        if (DocumentsContract.isDocumentUri(this, uri)) {
            // 如果是document类型的Uri，则通过document id处理
            String docId = DocumentsContract.getDocumentId(uri);
            // Media document ids have the form "type:id". The part after the colon is the row id
            // in MediaStore images.
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // 解析出数字格式的id
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // The download document id is parsed as a long, so a non-numeric id throws
                // NumberFormatException.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                imagePath = getImagePath(contentUri, null);
            }
        } else if (uri.getScheme() != null && "content".equalsIgnoreCase(uri.getScheme())) {
            // 如果是content类型的Uri
            return getImagePath(uri, null);
        }
        // Document Uris from other authorities, and schemes other than content, such as file, fall
        // through as null.
        return imagePath;
    }

    @TargetApi(19)
    private void handleImageOnKitkat(Intent data, int idcardFruntChoice) {
        String imagePath = null;
        if (null == data) {
            return;
        }
        Uri uri = data.getData();
        if (DocumentsContract.isDocumentUri(this, uri)) {
            // 如果是document类型的Uri，则通过document id处理
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String id = docId.split(":")[1]; // 解析出数字格式的id
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                imagePath = getImagePath(contentUri, null);
            }
        } else if (uri.getScheme() != null && "content".equalsIgnoreCase(uri.getScheme())) {
            // 如果是content类型的Uri
            imagePath = getImagePath(uri, null);
        }
        displayImage(imagePath, idcardFruntChoice);

    }

    /**
     * Reads the DATA column of the first matching row. Returns null when the query gives no cursor
     * or no rows, and the cursor is closed in either case.
     */
    private String getImagePath(Uri uri, String sellection) {
        String path = null;
        // 通过Uri和selection来获取真实的图片路径
        Cursor cursor = getContentResolver().query(uri, null, sellection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;

    }

    /**
     * type must be one of the codes handled in getView. Each slot has two codes that select the
     * same ImageView and the same base64 field.
     */
    private void displayImage(String imagePath, int type) {
        if (null != imagePath) {
            Bitmap bitmap0 = Base64Utils.compressBitmap(imagePath, 1920, 1080);
            // The bitmap is saved before the null check below; saveBitmap absorbs a null, as noted
            // there.
            saveBitmap(this, bitmap0);
            Bitmap bitmap = bitmap0;
            // A null result leaves the ImageView and all base64 fields unchanged.
            if (null == bitmap) {
                ToastUtil.ToastShort(MerchantsJoinActivity.this, "照片错误，请重新选择！");
                return;
            }
            ImageView ivv = getView(type);
            ivv.setImageBitmap(bitmap);

            switch (type) {
                case 111:
                case 1111:
                    id_front_base64 = BitmapUtils.bitmapToBase64(bitmap);
                    break;
                case 2:
                case 22:
                    id_back_base64 = BitmapUtils.bitmapToBase64(bitmap);
                    break;
                case 3:
                case 33:
                    card_front_base64 = BitmapUtils.bitmapToBase64(bitmap);
                    break;
                case 4:
                case 44:
                    card_back_base64 = BitmapUtils.bitmapToBase64(bitmap);
                    break;
                default:
                    break;
            }

        }

    }

    /**
     * 保存字符串
     *
     * @param file 需要写入数据的文件
     * @param data 需要写入的字符串
     * @return 是否写入完成
     */
    public static boolean writeFile(File file, String data) {
        if (file != null && data != null) {
            try {
                // An existing file is overwritten, not appended to, and the text is written as
                // UTF-8.
                if (!file.exists()) file.createNewFile();
                FileOutputStream fos = new FileOutputStream(file);
                OutputStreamWriter osw = new OutputStreamWriter(fos, "utf-8");
                osw.write(data);
                osw.flush();
                osw.close();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached when file or data is null, or when any write step threw.
        return false;
    }

    @ViewInject(R.id.iv_id_front)
    ImageView iv_id_front;
    @ViewInject(R.id.iv_id_back)
    ImageView iv_id_back;
    @ViewInject(R.id.iv_card_front)
    ImageView iv_card_front;
    @ViewInject(R.id.iv_card_back)
    ImageView iv_card_back;
    private String id_back_base64;
    private String id_front_base64;
    private String card_front_base64;
    private String card_back_base64;

    /**
     * Maps a slot code to its ImageView; any other code gives null.
     */
    private ImageView getView(int i) {
        ImageView ivv = null;
        switch (i) {
            case 111:
            case 1111:
                ivv = iv_id_front;
                break;
            case 2:
            case 22:
                ivv = iv_id_back;
                break;
            case 3:
            case 33:
                ivv = iv_card_front;
                break;
            case 4:
            case 44:
                ivv = iv_card_back;
                break;

        }
        return ivv;
    }

    /**
     * 计算采样率：不大于8时取不小于初始值的2的幂，否则向上取8的倍数
     *
     * @param bm   图片的尺寸信息
     * @param scal 最小边长，-1表示不限制
     * @param flag 最大像素数，-1表示不限制
     * @return 采样率
     */
    public static int computeSampleSize(BitmapFactory.Options bm, int scal, int flag) {
        int size = computeInitialSampleSize(bm, scal, flag);

        int ssize = size;
        if (size > 8) {
            // Above 8 the sample rounds up to the next multiple of 8, e.g. 9 or 16 both give 16
            // and 17 gives 24.
            ssize = (size + 7) / 8 * 8;
        } else {
            // At 8 or below the result is the smallest power of two not less than size, e.g. 3
            // gives 4, 5 gives 8, and 0 or 1 give 1.
            ssize = 1;
            while (ssize < size) {
                ssize <<= 1;
            }
        }
        return ssize;
    }

    /**
     * Returns the raw, unrounded factor. The pixel cap sets a lower bound and the minimum side
     * sets an upper bound; -1 turns either limit off.
     */
    public static int computeInitialSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {

        double w = options.outWidth;

        double h = options.outHeight;

        // This is the smallest factor that brings the pixel count under the cap, e.g. 4000x3000
        // with a cap of 1,000,000 gives ceil(sqrt(12)) = 4.
        int lowerBound = (maxNumOfPixels == -1) ? 1 : (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));

        // This is the largest factor that keeps both sides at least minSideLength, e.g. 4000x3000
        // with a side of 1000 gives min(4, 3) = 3. With no side limit it is fixed at 128.
        int upperBound = (minSideLength == -1) ? 128 : (int) Math.min(Math.floor(w / minSideLength), Math.floor(h / minSideLength));


        // When the bounds conflict the pixel cap wins, so the example above, where 3 < 4, returns
        // 4.
        if (upperBound < lowerBound) {
            // return the larger one when there is no overlapping zone.
            return lowerBound;

        }

        if ((maxNumOfPixels == -1) && (minSideLength == -1)) {

            return 1;

        } else if (minSideLength == -1) {

            return lowerBound;

        } else {
            // With a side limit set and the bounds overlapping, the upper bound is used, so the
            // image is shrunk as far as the side limit allows.
            return upperBound;
        }
    }


}
