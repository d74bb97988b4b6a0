package com.fentetec.hbpay.activity;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.fentetec.hbpay.BaseActivity;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.utils.Base64Utils;
import com.fentetec.hbpay.utils.BitmapUtils;
import com.fentetec.hbpay.utils.StringTools;
import com.fentetec.hbpay.utils.ToastUtil;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.fenvatia.android.engine.OcrEngine;
import com.fenvatia.android.vo.IDCard;
import com.fenvatia.cc.bank.card.vo.BankCardInfo;
import com.fenvatia.cc.idcard.vo.IdCardInfo;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 新建商户界面
 */
public class MerchantsJoinActivity extends BaseActivity {

	private String card_front_base64;
	private String id_front_base64;
	private String id_back_base64;
	private String card_back_base64;
	private String commerce_name;

	private String bankImage;
	private String idCardImage;
	private String currentPhotoName;
	private Uri imageUri;

	private OcrEngine ocrEngine;

	private String path;
	@ViewInject(R.id.et_name)
	EditText et_name;
	@ViewInject(R.id.et_id_number)
	EditText et_id_number;
	@ViewInject(R.id.et_bank_card_number)
	EditText et_bank_card_number;
	@ViewInject(R.id.valid_kaishi)
	TextView valid_kaishi;
	@ViewInject(R.id.valid_jieshu)
	TextView valid_jieshu;
	@ViewInject(R.id.iv_id_front)
	ImageView iv_id_front;
	@ViewInject(R.id.iv_id_back)
	ImageView iv_id_back;
	@ViewInject(R.id.iv_card_back)
	ImageView iv_card_back;
	@ViewInject(R.id.iv_card_front)
	ImageView iv_card_front;
	@ViewInject(R.id.select_business_area)
	TextView select_business_area;

	private String tax_cert_id;
	private String customertype;
	private String registeredaddress;
	private String startbusinessdate;
	private String normalbusinessdate;
	private String province_city;

	@ViewInject(R.id.et_business_reg_number)
	EditText et_business_reg_number;
	@ViewInject(R.id.et_business_reg_name)
	EditText et_business_reg_name;
	@ViewInject(R.id.ed_sn)
	EditText ed_sn;

	/**
	 * Set before a RESULT_FOR_ID capture; 1 means ID card, 2 means bank card.
	 */
	int allType = 0;

	private int RESULT_FOR_ID = 0x1003;
	private int YINGYEZHIZHAO_CODE = 2;

	/**
	 * Activity跳转回调处理
	 */
	@Override
	@RequiresApi(api = Build.VERSION_CODES.KITKAT)
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled result returns here, so none of the branches below run for it, including the
		// licence parsing and the area picker.
		if (resultCode == RESULT_CANCELED) {
			return;
		}
		// && binds tighter than ||, so only YINGYEZHIZHAO_CODE needs RESULT_OK here. Every other
		// listed code enters on any result except cancel, including the 200 that the recognizer
		// branches check for.
		if (requestCode == 111 || requestCode == 30
				|| requestCode == 222 || requestCode == 21
				|| requestCode == 1111 || requestCode == 20
				|| requestCode == 22 || requestCode == 3
				|| requestCode == 33
				|| requestCode == 4
				|| requestCode == 44
				|| requestCode == YINGYEZHIZHAO_CODE && resultCode == RESULT_OK)
			{
			if (requestCode == 1111) {
				handleImageOnKitkat(data, 1111);

				String imagePath = getImagePath(data);

				scanIdByCC(imagePath, 1);
			}
			if (requestCode == YINGYEZHIZHAO_CODE) {
				try {
					String result = data.getStringExtra("result");
					ed_sn.setText(result);
					LogUtils.d("扫描结果:" + result);
				}catch (Exception e) {
					e.printStackTrace();
				}

			}

			System.out.println(resultCode);
			if (requestCode == 111) { // 身份证正面
					Bitmap bitmap = null;
					try {
						File imageFile = null;
						if (imageUri != null) {
							// File(URI) accepts only an absolute file: URI; any other scheme
							// throws and lands in the catch below.
							imageFile = new File(new URI(imageUri.toString()));
							// A null bitmap makes the return below leave the whole method, so no
							// later branch runs for this result.
							bitmap = Base64Utils.compressBitmap(imageFile.getPath(), 1920, 1080);
						}
						if (bitmap == null) {
							return;
						}
						iv_id_front.setImageBitmap(bitmap);
						id_front_base64 = BitmapUtils.bitmapToBase64(bitmap);

						// Recognition reads the original file at imageUri, not the compressed
						// preview bitmap.
						imageFile = null;
						imageFile = new File(new URI(imageUri.toString()));
						String frontPath = imageFile.getPath();
						scanIdByCC(frontPath, 1);  //身份证正面 识别

					} catch (Exception e) {
						e.printStackTrace();
					}
			}



				/*
				云脉识别身份证正面
				 */

				if (requestCode == 222) {
					if(resultCode == 200){
						if (data != null) {
							try {
								IdCardInfo idCardInfo = (IdCardInfo) data.getSerializableExtra("idcardinfo");
								if (idCardInfo != null) {
									try {
										// The recognizer's raw text is GBK. Dropping its first and
										// last character and splitting on commas assumes a flat
										// list of quoted fields, so a value that contains a comma
										// is cut apart.
										String json = new String(idCardInfo.getCharInfo(), "gbk");
										boolean copyIDCard = idCardInfo.isCopyIDCard();//是否是复印件
										json = json.substring(1, json.length() - 1);
										String[] ss = json.split(",");
										for (String s : ss) {
											System.out.println(s);
											if (s.contains("Name")) {
												String[] names = s.split(":");
												// Each matching field needs at least two colons. For
												// example "Name":{"value":"X"} splits into three
												// parts, and the third becomes X once quotes and }
												// are removed. Fewer parts throw, and the catch
												// shows the failure toast.
												et_name.setText(names[2].replace("\"","").replace("}",""));
											}
											// Any field whose text contains "Num" matches, and a
											// later match overwrites an earlier one.
											if(s.contains("Num")){
												String[] names = s.split(":");
												et_id_number.setText(names[2].replace("\"","").replace("}",""));
											}
										}
										//身份证照片
										Bitmap bitmap = BitmapFactory.decodeFile(idCardInfo.getImgPath());
										id_front_base64 = BitmapUtils.bitmapToBase64(bitmap);
										iv_id_front.setImageBitmap(bitmap);
									} catch (Exception e) {
										e.printStackTrace();
										ToastUtil.ToastShort(this, "识别失败");
									}
								} else {
									ToastUtil.ToastShort(this, "识别失败");
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else {
							ToastUtil.ToastShort(this, "识别失败");
						}
					}
				}


			if (requestCode == 20) { // 身份证反面
					Bitmap bitmap = null;
					try {
						BitmapFactory.Options options = new BitmapFactory.Options();
						options.inSampleSize = 6;
						File imageFile = null;
						if (imageUri != null) {
							imageFile = new File(new URI(imageUri.toString()));
							bitmap = Base64Utils.compressBitmap(imageFile.getPath(), 1920, 1080);
						}
						if (bitmap == null) {
							return;
						}
						iv_id_back.setImageBitmap(bitmap);
						id_back_base64 = BitmapUtils.bitmapToBase64(bitmap);

						imageFile = null;
						imageFile = new File(new URI(imageUri.toString()));
						String frontPath = imageFile.getPath();
						 scanIdByCC(frontPath, 2);  //身份证反面 识别

					} catch (Exception e) {
						e.printStackTrace();
					}
			}




				if (requestCode == 21) {
					if (resultCode == 200) {
						if (data != null) {
							try {
								IdCardInfo idCardInfo = (IdCardInfo)data.getSerializableExtra("idcardinfo");
								if (idCardInfo != null) {
									try {
										String json = new String(idCardInfo.getCharInfo(), "gbk");
										boolean copyIDCard = idCardInfo.isCopyIDCard();//是否是复印件
										json = json.substring(1, json.length() - 1);
										String[] ss = json.split(",");
										for (String s : ss) {
											System.out.println(s);
											if (s.contains("Valid")) {
												String[] names = s.split(":");
												// The value is expected as start-end with
												// dot-separated parts, shown with dots turned into
												// dashes. If there is no "-", index 1 throws and the
												// failure toast appears.
												String kaishi = names[2].replace("\"", "").replace("}", "").split("-")[0];
												String jieshu = names[2].replace("\"", "").replace("}", "").split("-")[1];
												valid_kaishi.setText(kaishi.replace(".", "-"));
												valid_jieshu.setText(jieshu.replace(".", "-"));
											}
										}
										//身份证反面照片
										Bitmap bitmap = BitmapFactory.decodeFile(idCardInfo.getImgPath());
										id_back_base64 = BitmapUtils.bitmapToBase64(bitmap);
										iv_id_back.setImageBitmap(bitmap);
									} catch (Exception e) {
										e.printStackTrace();
										ToastUtil.ToastShort(this, "识别失败");
									}
								} else {
									ToastUtil.ToastShort(this, "识别失败");
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else {
							ToastUtil.ToastShort(this, "识别失败");
						}
					}
				}


			if (requestCode == 22) { // 从相册中回调的同身份证反面
				handleImageOnKitkat(data, 22);

				String imagePath = getImagePath(data);

				scanIdByCC(imagePath, 2);
			}
			if (requestCode == 5) { //从拍照中的营业执照
					try {
						File imageFile = new File(new URI(imageUri.toString()));
						Bitmap bitmap = Base64Utils.compressBitmap(imageFile.getPath(), 1920, 1080);
						if (bitmap == null) {
							return;
						}
						 
						String yingyezhizhao = BitmapUtils.bitmapToBase64(bitmap);
					} catch (URISyntaxException e) {
						e.printStackTrace();
					}
	
			}
			if (requestCode == 55) { //相册中的营业执照
				handleImageOnKitkat(data,55);
			}


			if (requestCode == 3) { // 银行卡正面
				try {
					File imageFile = new File(new URI(imageUri.toString()));
					Bitmap bitmap = Base64Utils.compressBitmap(imageFile.getPath(), 1920, 1080);
					if (bitmap == null) {
						return;
					}
					iv_card_front.setImageBitmap(bitmap);
					card_front_base64 = BitmapUtils.bitmapToBase64(bitmap);
				}catch (URISyntaxException e) {
					e.printStackTrace();
				}
			try {
				File imageFile = new File(new URI(imageUri.toString()));
				path = imageFile.getPath();
				scanCardByCC(path);
			} catch (URISyntaxException e) {
				e.printStackTrace();
			}
			}




			if (requestCode == 30 && resultCode == 200) {
				if (data != null) {
					BankCardInfo bankCardInfo = (BankCardInfo) data
							.getSerializableExtra("bankcardinfo");// 获取识别到的卡片信息
					// For 200, the card image comes from the recognizer's own file and replaces
					// any camera preview in iv_card_front and card_front_base64.
					Bitmap bitmap=BitmapFactory.decodeFile(bankCardInfo.getImgPath());
					iv_card_front.setImageBitmap(bitmap);
					card_front_base64 =BitmapUtils.bitmapToBase64(bitmap);
					et_bank_card_number.setText(bankCardInfo.getNum());
				} else {
					ToastUtil.ToastShort(this, "识别失败");
				}
			}
			if (requestCode == 33) {  //从相册中回调的同银行卡正面信息
				handleImageOnKitkat(data,33);

				String imagePath = getImagePath(data);

				scanCardByCC(imagePath);
			}


			if (requestCode == 4) { // 银行卡反面
					try {
						File imageFile = new File(new URI(imageUri.toString()));
						Bitmap bitmap = Base64Utils.compressBitmap(imageFile.getPath(), 1920, 1080);
						if (bitmap == null) {
							return;
						}
						iv_card_back.setImageBitmap(bitmap);
						saveBitmap(this,bitmap);
						card_back_base64 = BitmapUtils.bitmapToBase64(bitmap);
					}catch (URISyntaxException e) {
						e.printStackTrace();
					}
				
			}
			if (requestCode == 44) { // 从相册中回调的同银行卡反面信息
				handleImageOnKitkat(data,44);
			}

		}
		
		
		// 0x1003 is 4099, so it differs from every code listed above. The photo is read back from
		// the public DCIM folder under currentPhotoName.
		if (requestCode == RESULT_FOR_ID && resultCode == Activity.RESULT_OK) { //获取拍照结果
			
			
			if (StringTools.hasSdcard()) {
				File path = Environment
						.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
	
				File tempFile = new File(path, currentPhotoName);
	
				// allType chooses which field gets the image: 1 sets idCardImage, 2 sets
				// bankImage. Any other value sets neither, but requestData still runs.
				if (allType == 1) {
					Bitmap bitmap = StringTools.getimage(tempFile
							.getAbsolutePath());// 压缩图片
					
					idCardImage = StringTools.bitmapToBase64(bitmap);
				} else if(allType == 2){
					Bitmap bitmap = StringTools.getimage(tempFile
							.getAbsolutePath());// 压缩图片
				 
					bankImage = StringTools.bitmapToBase64(bitmap);
				}
				
				
				getTipDialog().show();
				try {
					requestData(allType);
				} catch (IOException e) {
					
					e.printStackTrace();
				}
			}
		} else {
			if ((data != null) && (data.getData() != null)) {
					// A code-3 result that carries a data URI is read here as well, after the
					// camera branch above. The return then skips the licence and area handling.
					if (requestCode == 3) {
						Uri selectedImage = data.getData();
						String[] filePathColumn = { MediaStore.Images.Media.DATA };

						Cursor cursor = getContentResolver().query(selectedImage,
								filePathColumn, null, null, null);
						cursor.moveToFirst();

						int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
						String picturePath = cursor.getString(columnIndex);
						cursor.close();

						if (allType == 1) {
							Bitmap bitmap = StringTools.getimage(picturePath);// 压缩图片
							idCardImage = StringTools.bitmapToBase64(bitmap);
						} else if(allType == 2){
							Bitmap bitmap = StringTools.getimage(picturePath);// 压缩图片
							bankImage = StringTools.bitmapToBase64(bitmap);
						}
						
						
						getTipDialog().show();
						try {
							requestData(allType);
						} catch (IOException e) {
							e.printStackTrace();
						}
						return;
					}
					
				}
			/*
			解析营业执照参数
			 */
				if (requestCode == YINGYEZHIZHAO_CODE){
					if( data != null) {

						try {
							String result = data.getStringExtra("result");
							// The registration number is the first run of 15 digits on the line
							// after "注册号". Without that label, the first line of the whole result
							// is searched. If there is no run, tax_cert_id keeps its old value.
							if(result.contains("注册号")){
								String[] zhucehao=result.split("注册号")[1].split("\n");
								String regEx = "\\d{15}";
								Pattern p = Pattern.compile(regEx);
								Matcher m=p.matcher(zhucehao[0]);
								if (m.find()) {
									tax_cert_id = m.group();
									et_business_reg_number.setText(m.group());
								}
							}else{
								String[] zhucehao=result.split("\n");
								String regEx = "\\d{15}";
								Pattern p = Pattern.compile(regEx);
								Matcher m=p.matcher(zhucehao[0]);
								if (m.find()) {
									tax_cert_id = m.group();
									et_business_reg_number.setText(m.group());
								}
							}
							if(result.contains("名称")){
								String[] nameArrays=result.split("名称")[1].split("\n");
								// Only the first unbroken run of characters U+4E00 to U+9FA5 is
								// kept, so the name ends at the first digit, Latin letter, bracket
								// or space.
								String patternString="([\u4e00-\u9fa5]+)";
								Matcher matcher = Pattern.compile(patternString).matcher(nameArrays[0]);
								if (matcher.find()) {
									commerce_name = matcher.group(0);
									et_business_reg_name.setText(matcher.group(0));
								}
							}
							if(result.contains("类型")){
								String[] nameArrays=result.split("类型")[1].split("\n");
								String patternString="([\u4e00-\u9fa5]+)";
								Matcher matcher = Pattern.compile(patternString).matcher(nameArrays[0]);
								if (matcher.find()) {
									customertype = matcher.group(0);
								}
							}
							if(result.contains("住所")){
								String[] nameArrays=result.split("住所")[1].split("\n");
								String patternString="([\u4e00-\u9fa5]+)";
								Matcher matcher = Pattern.compile(patternString).matcher(nameArrays[0]);
								if (matcher.find()) {
									registeredaddress = matcher.group(0);
								}
							}
							if(result.contains("成立日期")){
								String[] nameArrays=result.split("成立日期")[1].split("\n");
								// Only a yyyy-MM-dd date is taken. Any other format leaves
								// startbusinessdate unchanged.
								String patternString="([0-9]{4}-[0-9]{2}-[0-9]{2})";
								Matcher matcher = Pattern.compile(patternString).matcher(nameArrays[0]);
								if (matcher.find()) {
									startbusinessdate = matcher.group(0);
								}
							}
							if(result.contains("营业期限")){
								String[] nameArrays=result.split("营业期限")[1].split("\n");
								if(nameArrays.length > 0){
									if(nameArrays[0].contains("至")){
										// The end date is all text after the first "至" on that
										// line, untrimmed. For example "A至B" gives "B".
										String[] normalbusinessdateArray=nameArrays[0].split("至");
										if(normalbusinessdateArray.length > 1){
											normalbusinessdate = normalbusinessdateArray[1];
										}
									}
								}
							}

						}catch (Exception e) {
							e.printStackTrace();
							ToastUtil.ToastShort(this,"获取摄像头异常，请手动输入");
						}
						return;
					}
				}
				if(requestCode== URLManager.REQUEST_FROM_PROVINCE){

					if(resultCode== Activity.RESULT_OK) {
						// Display text and id text are built in the same way. A null part is
						// skipped together with its dash, so a missing city gives
						// "province-county", and ids such as 11, 01, 02 give "11-01-02".
						StringBuilder stringBuilder=new StringBuilder("");
						if(data.getStringExtra("province")!=null){
							stringBuilder.append(data.getStringExtra("province"));
						}
						if(data.getStringExtra("city")!=null){
							stringBuilder.append("-");
							stringBuilder.append(data.getStringExtra("city"));
						}
						if(data.getStringExtra("county")!=null){
							stringBuilder.append("-");
							stringBuilder.append(data.getStringExtra("county"));
						}
						select_business_area.setText(stringBuilder.toString());
						StringBuilder stringBuilderCode=new StringBuilder("");
						if(data.getStringExtra("provinceId")!=null){
							stringBuilderCode.append(data.getStringExtra("provinceId"));
						}
						if(data.getStringExtra("cityID")!=null){
							stringBuilderCode.append("-");
							stringBuilderCode.append(data.getStringExtra("cityID"));
						}
						if(data.getStringExtra("countyId")!=null){
							stringBuilderCode.append("-");
							stringBuilderCode.append(data.getStringExtra("countyId"));
						}
						province_city=stringBuilderCode.toString();
					}
				}
			}
	}

	/**
	 * 识别 身份证正反面
	 * @param imagePath 图像路径
	 * @param type      1 正面, 2 反面
	 */
	private void scanIdByCC(final String imagePath,final int type) {

		showProgressBar();

		// Recognition runs off the UI thread. Field updates and dismissDialog are posted back with
		// runOnUiThread.
		new Thread(){
			@Override
			public void run() {
				super.run();

				// Both output paths are fixed, so each call overwrites the crop files of the
				// previous one.
				final String cutHeadImagePath = "/sdcard/aidheadtest.jpg";
				String cutImage = "/sdcard/aidtest.jpg";
				System.out.println(imagePath);
				final IDCard idCard = ocrEngine.recognize(getApplicationContext(), imagePath, cutImage, cutHeadImagePath);

				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Only status 1 fills the fields. Any other status shows the failure
						// toast. dismissDialog runs in both cases.
						if (idCard.getRecogStatus() == 1) {
							System.out.println(idCard.toString());
							try {
								if (type ==1) {
									try {
										String res = new String(idCard.getCharInfo(), "gbk");
										et_id_number.setText(idCard.getCardNo());
										et_name.setText(idCard.getName());
									} catch (Exception e) {
										e.printStackTrace();
										ToastUtil.ToastShort(MerchantsJoinActivity.this,"识别失败");
									}
								}else if (type == 2){
									// The period is expected as start-end. A missing end part
									// throws at index 1, and the outer catch shows the failure
									// toast.
									String[] split = idCard.getPeriod().split("-");
									if (split.length !=0) {
										valid_kaishi.setText(split[0].replace(".", "-"));
										valid_jieshu.setText(split[1].replace(".", "-"));
									}else {
										ToastUtil.ToastShort(MerchantsJoinActivity.this,"识别失败");
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
								ToastUtil.ToastShort(MerchantsJoinActivity.this,"识别失败");
							}

						} else {
							ToastUtil.ToastShort(MerchantsJoinActivity.this,"识别失败");
						}
						dismissDialog();
					}
				});
			}
		}.start();
	}

}
