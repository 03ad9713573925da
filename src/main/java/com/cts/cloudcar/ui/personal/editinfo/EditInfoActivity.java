/*
 * Shows and edits the signed-in user's profile. initData fills the screen from strings in the
 * launching intent, and the rows open a camera or album picker or child screens for name, sex,
 * phone and club. onActivityResult puts each returned value into a *_new field, the club fields or
 * the avatar file path. Save sends name and sex, plus the avatar file when one was picked, through
 * HttpUtils; on result code 401 it stores the changed fields in the "userinfo" preferences,
 * returns RESULT_OK and closes. Request codes 0 to 5 tie each started screen to its branch in
 * onActivityResult.
 */
package com.cts.cloudcar.ui.personal.editinfo;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cts.cloudcar.R;
import com.cts.cloudcar.data.UserInfoEditResult;
import com.cts.cloudcar.event.LoginToRefreshEvent;
import com.cts.cloudcar.ui.base.BaseActivity;
import com.cts.cloudcar.utils.HttpUtils;
import com.cts.cloudcar.utils.ToastUtils;
import com.cts.cloudcar.utils.UserInfoUtils;
import com.cts.cloudcar.utils.imagepicker.ImageTools;
import com.cts.cloudcar.utils.volley.ResultListener;
import com.mingle.widget.LoadingView;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class EditInfoActivity extends BaseActivity {
    @Bind(R.id.person_head)
    CircleImageView cnimg;
    @Bind(R.id.person_name)
    TextView tv_name;
    @Bind(R.id.person_sex)
    TextView tv_sex;
    @Bind(R.id.person_phone)
    TextView tv_phone;
    @Bind(R.id.person_yunbi)
    TextView tv_yunbi;
    @Bind(R.id.person_viplv)
    TextView tv_viplv;
    @Bind(R.id.person_club_text)
    TextView tv_club;
    @Bind(R.id.editinfo_phone)
    LinearLayout ln_phone;
    @Bind(R.id.editinfo_club)
    LinearLayout ln_club;
    @Bind(R.id.loadView)
    LoadingView loadingView;
    @Bind(R.id.loadViewlayout)
    LinearLayout ln_loadingView;

    /**
     * Values from the launching intent as shown on entry; save falls back to real_name and sex
     * when no new value was chosen.
     */
    private String user_name = "";
    private String headimg = "";
    private String user_money = "";
    private String status = "";
    private String mobile_phone = "";
    private String real_name = "";
    private String sex = "";
    private String userlv = "";
    private String supplier_name;


    //改变后信息
    private String user_name_new = "";
    private String headimg_new = "";
    private String user_money_new = "";
    private String status_new = "";
    private String mobile_phone_new = "";
    private String real_name_new = "";
    private String sex_new = "";
    private String userlv_new = "";
    /**
     * Set only when a picture was taken or chosen and saved to path. With this false and
     * real_name_new and sex_new empty, save sends nothing.
     */
    private boolean tag_ischange = false;
    private SharedPreferences sp = null;
    /**
     * 拍照请求码
     */
    private static final int TAKE_PICTURE = 0;
    /**
     * 头像缩放比例
     */
    private static final int SCALE = 10;
    private String image = null;
    /**
     * Codes 0 and 1 also serve as the item indexes of the picker dialog, so the order of the
     * dialog items must match them. Codes 2 to 5 are used for the name, sex, phone and club
     * screens.
     */
    private static final int CHOOSE_PICTURE = 1;
    /**
     * Full path of the shrunk avatar on external storage. It stays null until a picture is taken
     * or chosen, and its being non-null is what makes save upload a file.
     */
    private String path;
    private String path_p;
    private String club_id = null;
    private String club_name = null;
    private String path_n;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_editinfo);
        // Binding comes before initData because initData reads the bound views and turns off
        // clicks on the phone and club rows. Binding afterwards would set the listeners again, and
        // setOnClickListener makes a view clickable once more.
        ButterKnife.bind(this);
        initData();
    }


    @Override
    protected void initData() {
        user_name = getIntent().getStringExtra("user_name");
        headimg = getIntent().getStringExtra("headimg");
        user_money = getIntent().getStringExtra("user_money");
        status = getIntent().getStringExtra("status");
        mobile_phone = getIntent().getStringExtra("mobile_phone");
        real_name = getIntent().getStringExtra("real_name");
        sex = getIntent().getStringExtra("sex");
        userlv = getIntent().getStringExtra("userlv");
        supplier_name = getIntent().getStringExtra("supplier_name");
        //判断是否已经绑定旧玩家
        if (supplier_name != null && !supplier_name.equals("")) {
            // A bound club is shown and its row made unclickable, so mOnClick never opens the club
            // screen for it.
            tv_club.setText(supplier_name);
            ln_club.setClickable(false);
        }
        //更新数据
        Glide.with(this).load(HttpUtils.getInstance().IMG_URL + headimg).error(R.mipmap.default_img).diskCacheStrategy(DiskCacheStrategy.ALL).into(cnimg);
        tv_name.setText(real_name);
        // Sex is coded as a string: "1" shows 男 and any other value shows 女.
        tv_sex.setText(sex.equals("1") ? "男" : "女");
        // Once a phone is bound its row is locked. An empty or missing phone shows the 绑定手机 prompt
        // and keeps the row clickable, so BindPhoneActivity can be opened.
        if (mobile_phone != null && !mobile_phone.equals("")) {
            tv_phone.setText(mobile_phone);
            ln_phone.setClickable(false);
        } else {
            tv_phone.setText("绑定手机");
            ln_phone.setClickable(true);
        }
        tv_yunbi.setText(user_money);
        // Levels "1", "2" and "3" map to three labels; any other value leaves the level text as
        // the layout set it.
        switch (userlv) {
            case "1":
                tv_viplv.setText("普通会员");
                break;
            case "2":
                tv_viplv.setText("Vip会员");
                break;
            case "3":
                tv_viplv.setText("股东会员");
                break;
        }


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed child screen returns here without touching state, so earlier picks
        // and edits survive.
        if (resultCode != RESULT_OK) {
            return;
        } else {
            switch (requestCode) {
                case CHOOSE_PICTURE:

                    ContentResolver resolver = getContentResolver();
                    /**
                     * 因为获得到uri可能没有对应的实际路径所以我们可以使用下面的方式来获取到图片
                     */

                    Uri originalUri = data.getData();        //获得图片的uri
                    Bitmap bm = null;

                    try {
                        bm = MediaStore.Images.Media.getBitmap(resolver, originalUri);

                        // A null bitmap leaves the avatar, path and tag_ischange unchanged, so
                        // nothing is uploaded.
                        if (bm != null) {
                            // Both sides are divided by SCALE with integer division, so a 3000 by
                            // 4000 picture becomes 300 by 400. The original is recycled right
                            // after, because only the shrunk copy is used.
                            Bitmap newBitmap = ImageTools.zoomBitmap(bm, bm.getWidth() / SCALE, bm.getHeight() / SCALE);
                            bm.recycle();
                            path_p = Environment.getExternalStorageDirectory().getAbsolutePath();
                            // The current time in milliseconds names the file, giving each pick a
                            // new file of the form <storage>/img/<millis>.png.
                            path_n = String.valueOf(System.currentTimeMillis());
                            path = path_p + "/img/" + path_n + ".png";
//                            保存的路径
                            ImageTools.savePhotoToSDCard(newBitmap, path_p + "/img", path_n);
                            // The preview is read back from path rather than taken from newBitmap,
                            // so it shows the file that save will upload.
                            Bitmap imageBitmap = BitmapFactory.decodeFile(path);
                            cnimg.setImageBitmap(imageBitmap);
                            tag_ischange = true;
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case TAKE_PICTURE:

                    // The camera wrote its output to image.jpg at the storage root, as set by
                    // EXTRA_OUTPUT in showPicturePicker, so the photo is read from that file
                    // rather than from the result intent.
                    Bitmap btBitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/image.jpg");
                    // Shrunk by SCALE like album picks. Here the shrunk bitmap is shown directly
                    // and then saved under a new time-based name, and path points at that copy.
                    Bitmap bt = ImageTools.zoomBitmap(btBitmap, btBitmap.getWidth() / SCALE, btBitmap.getHeight() / SCALE);
                    btBitmap.recycle();

                    cnimg.setImageBitmap(bt);
                    path_p = Environment.getExternalStorageDirectory().getAbsolutePath();
                    path_n = String.valueOf(System.currentTimeMillis());
                    path = path_p + "/img/" + path_n + ".png";
//                            保存的路径
                    ImageTools.savePhotoToSDCard(bt, path_p + "/img", path_n);
                    tag_ischange = true;
                    break;
                // Code 2 comes back from EditNameActivity with the "name" extra; the new name is
                // held in real_name_new until save.
                case 2:
                    real_name_new = data.getStringExtra("name");
                    tv_name.setText(real_name_new);
                    break;
                // Code 3 returns a sex code under "sex", which is shown with the same "1" rule as
                // initData.
                case 3:
                    sex_new = data.getStringExtra("sex");
                    tv_sex.setText(sex_new.equals("1") ? "男" : "女");
                    break;
                // Code 4 only shows the newly bound phone; the phone is not part of the save
                // request.
                case 4:
                    tv_phone.setText(data.getStringExtra("phone"));
                    //绑定手机从新登陆
                    EventBus.getDefault().post(new LoginToRefreshEvent(true));
                    break;
                // Code 5 keeps the chosen club id and name and shows the name.
                case 5:
                    //绑定旧玩家
                    String id = data.getStringExtra("id");
                    club_id = data.getStringExtra("id");
                    club_name = data.getStringExtra("name");
                    tv_club.setText(club_name);

                    break;
            }
        }
    }

    /**
     * 显示选择对话框
     */
    public void showPicturePicker(Context context) {
        // The negative button has no listener, so cancelling just closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("图片来源");
        builder.setNegativeButton("取消", null);
        builder.setItems(new String[]{"拍照", "相册"},
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case TAKE_PICTURE:
                                // The camera is told to write the full-size photo to image.jpg at
                                // the storage root, which is the same file the TAKE_PICTURE branch
                                // of onActivityResult reads.
                                Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                Uri imageUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "image.jpg"));
                                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                                startActivityForResult(openCameraIntent, TAKE_PICTURE);
                                break;
                            case CHOOSE_PICTURE:
                                Intent openAlbumIntent = new Intent(Intent.ACTION_GET_CONTENT);
                                openAlbumIntent.setType("image/*");
                                startActivityForResult(openAlbumIntent, CHOOSE_PICTURE);
                                break;
                        }
                    }
                });
        builder.create().show();
    }

    /**
     * Turns a Uri into a file-system path. A Uri with no scheme or a file scheme gives its path,
     * and a content Uri gives the DATA column of the first row of a media query. Any other case
     * gives null: a null Uri, another scheme, a null or empty cursor, or a missing column.
     */
    public static String getRealFilePath(final Context context, final Uri uri) {
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row was found.
                cursor.close();
            }
        }
        return data;
    }

    @OnClick({R.id.title_back, R.id.editinfo_save, R.id.editinfo_head, R.id.editinfo_name, R.id.editinfo_sex, R.id.editinfo_phone, R.id.editinfo_club, R.id.editinfo_cloudmoney, R.id.editinfo_viplevel})
    public void mOnClick(View view) {
        // All nine clickable views route here and are told apart by view id.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.editinfo_save:
                //保存数据
                ln_loadingView.setVisibility(View.VISIBLE);
                // Only name, sex and avatar count as changes. For example, if the user picked only
                // a club, both strings are empty and tag_ischange is false, so the toast 未修改 is
                // shown.
                if (real_name_new.equals("") && sex_new.equals("") && tag_ischange == false) {
                    ToastUtils.getInstance().toastShow("未修改");
                    ln_loadingView.setVisibility(View.GONE);
                    break;
                }
                // A non-null path means a picture was saved, so useredit sends the file with the
                // fields; otherwise useredit2 sends the fields alone.
                if (path != null) {
                    File file = new File(path);
                    Map<String, String> params_userinfo = new HashMap();
                    // Both fields are always sent, each falling back to the value from the intent.
                    // For example, if only sex changed to "2", real_name goes out unchanged and
                    // sex goes out as "2".
                    if (!real_name_new.equals("")) {
                        params_userinfo.put("real_name", real_name_new);
                    } else {
                        params_userinfo.put("real_name", real_name);
                    }
                    if (!sex_new.equals("")) {
                        params_userinfo.put("sex", sex_new);
                    } else {
                        params_userinfo.put("sex", sex);
                    }
                    params_userinfo.put("user_id", UserInfoUtils.getInstance().getUserId());
                    params_userinfo.put("sign", "123456");


                    HttpUtils.getInstance().useredit(file, params_userinfo, new ResultListener() {
                        @Override
                        public void onSuccess(Object object) {
                            // A screen left before the answer has its views unbound (null); the
                            // outcome is still stored and told.
                            if (ln_loadingView != null) {
                                ln_loadingView.setVisibility(View.GONE);
                            }
                            // Only code 401 stores and closes. Code 408 shows the server's message
                            // and keeps the screen open, and any other code just hides the
                            // overlay.
                            UserInfoEditResult userInfoEditResult = (UserInfoEditResult) object;
                            switch (userInfoEditResult.getCode()) {
                                case 401:
                                    // Only changed fields are written to the "userinfo"
                                    // preferences, so an avatar-only save leaves them as they
                                    // were. RESULT_OK is then returned before finishing.
                                    sp = getSharedPreferences("userinfo", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sp.edit();
                                    if (!real_name_new.equals("")) {
                                        editor.putString("real_name", real_name_new);
                                        editor.commit();
                                    }
                                    if (!sex_new.equals("")) {
                                        editor.putString("sex", sex_new);
                                        editor.commit();
                                    }
                                    ToastUtils.getInstance().toastShow("修改成功");
                                    setResult(RESULT_OK);
                                    finish();
                                    break;
                                case 408:
                                    ToastUtils.getInstance().toastShow(userInfoEditResult.getMessage());
                                    break;

                            }
                        }

                        @Override
                        public void onFailure(String failed) {
                            // A screen left before the answer has its views unbound (null), and
                            // only shows the toast.
                            if (ln_loadingView != null) {
                                ln_loadingView.setVisibility(View.GONE);
                            }
                            ToastUtils.getInstance().toastShow("网络异常");
                        }
                    });

                } else {
                    // Same fields and fallbacks as the upload branch above, but without a file.
                    Map<String, String> params_userinfo = new HashMap();
                    if (!real_name_new.equals("")) {
                        params_userinfo.put("real_name", real_name_new);
                    } else {
                        params_userinfo.put("real_name", real_name);
                    }
                    if (!sex_new.equals("")) {
                        params_userinfo.put("sex", sex_new);
                    } else {
                        params_userinfo.put("sex", sex);
                    }
                    params_userinfo.put("user_id", UserInfoUtils.getInstance().getUserId());
                    params_userinfo.put("sign", "123456");
                    HttpUtils.getInstance().useredit2(params_userinfo, new ResultListener() {
                        @Override
                        public void onSuccess(Object object) {
                            // A screen left before the answer has its views unbound (null); the
                            // outcome is still stored and told.
                            if (ln_loadingView != null) {
                                ln_loadingView.setVisibility(View.GONE);
                            }
                            // Handled as in the upload branch: 401 stores and closes, and 408
                            // shows the message.
                            UserInfoEditResult userInfoEditResult = (UserInfoEditResult) object;
                            switch (userInfoEditResult.getCode()) {
                                case 401:
                                    sp = getSharedPreferences("userinfo", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sp.edit();
                                    if (!real_name_new.equals("")) {
                                        editor.putString("real_name", real_name_new);
                                        editor.commit();
                                    }
                                    if (!sex_new.equals("")) {
                                        editor.putString("sex", sex_new);
                                        editor.commit();
                                    }
                                    ToastUtils.getInstance().toastShow("修改成功");
                                    setResult(RESULT_OK);
                                    finish();
                                    break;
                                case 408:
                                    ToastUtils.getInstance().toastShow(userInfoEditResult.getMessage());
                                    break;

                            }
                        }

                        @Override
                        public void onFailure(String failed) {
                            // A screen left before the answer has its views unbound (null), and
                            // only shows the toast.
                            if (ln_loadingView != null) {
                                ln_loadingView.setVisibility(View.GONE);
                            }
                            ToastUtils.getInstance().toastShow("网络异常");
                        }
                    });
                }

                break;
            case R.id.editinfo_head: //更换头像
                showPicturePicker(EditInfoActivity.this);
                break;
            case R.id.editinfo_name:
                // The name screen is given real_name from the launching intent and answers under
                // request code 2.
                Intent intent_name = new Intent(EditInfoActivity.this, EditNameActivity.class);
                intent_name.putExtra("real_name", real_name);
                startActivityForResult(intent_name, 2);
                break;
            case R.id.editinfo_sex:
                // The sex screen is given the label shown in tv_sex, such as 男, rather than the
                // "1" code, and answers under code 3.
                Intent intent_sex = new Intent(EditInfoActivity.this, EditSexActivity.class);
                intent_sex.putExtra("sex", tv_sex.getText().toString());
                startActivityForResult(intent_sex, 3);
                break;
            case R.id.editinfo_phone: //绑定手机
                // The phone screen gets no extras and answers under code 4.
                Intent intent_phone = new Intent(EditInfoActivity.this, BindPhoneActivity.class);
                startActivityForResult(intent_phone, 4);
                break;
            case R.id.editinfo_club:  //绑定东道主
                // The club screen gets no extras and answers under code 5.
                Intent intent = new Intent(EditInfoActivity.this, BindClubActivity.class);
                startActivityForResult(intent, 5);
                break;

        }
    }
}
