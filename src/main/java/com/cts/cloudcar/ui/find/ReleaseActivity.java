/*
 * Lets the logged-in user write a post with an optional picture and publish it. Tapping the image
 * opens a chooser, and the camera or gallery result comes back through onActivityResult, which
 * shows a scaled-down preview and records the picture's file path in path. Save sends the text
 * together with the file when path is set, or the text alone otherwise. On success it posts a
 * FindRefreshEvent over EventBus before closing. user_id is read once in initData, so it reflects
 * the login state when the screen opened.
 */
package com.cts.cloudcar.ui.find;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cts.cloudcar.R;
import com.cts.cloudcar.data.ReleaseResult;
import com.cts.cloudcar.event.FindRefreshEvent;
import com.cts.cloudcar.ui.base.BaseActivity;
import com.cts.cloudcar.ui.personal.editinfo.EditInfoActivity;
import com.cts.cloudcar.utils.HttpUtils;
import com.cts.cloudcar.utils.ToastUtils;
import com.cts.cloudcar.utils.UserInfoUtils;
import com.cts.cloudcar.utils.imagepicker.ImageTools;
import com.cts.cloudcar.utils.volley.ResultListener;
import com.mingle.widget.LoadingView;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ReleaseActivity extends BaseActivity {

    @Bind(R.id.release_img)
    ImageView img;
    @Bind(R.id.release_text)
    EditText et_text;
    @Bind(R.id.loadView)
    LoadingView loadingView;

    private String user_id;

    /**
     * Request codes that also serve as the chooser's item indexes: item 0 is the camera and item 1
     * the gallery, so the array order in showPicturePicker must match these values.
     */
    private static final int TAKE_PICTURE = 0;
    private static final int CHOOSE_PICTURE = 1;
    /**
     * Divisor applied to both sides of the preview: a 4000x3000 picture is shown at 800x600.
     */
    private static final int SCALE = 5;

    /**
     * File path of the picked picture; it is null until a pick sets it, and save then takes the
     * text-only branch.
     */
    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.release);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {
        // Read once when the screen opens, not on each save.
        user_id = UserInfoUtils.getInstance().getUserId();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks return without touching path or the preview.
        if (resultCode == this.RESULT_OK)
        {
            switch (requestCode)
            {
                case TAKE_PICTURE:

                    // The camera wrote its full-size output to image.jpg in external storage, the
                    // same file named in the capture intent's EXTRA_OUTPUT.
                    Bitmap bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/image.jpg");
                    // No readable picture: path and the shown image stay as they were.
                    if (bitmap == null) break;
                    Bitmap newBitmap = ImageTools.zoomBitmap(bitmap, bitmap.getWidth() / SCALE, bitmap.getHeight() / SCALE);

                    File temp = new File(Environment.getExternalStorageDirectory() + "/image.jpg");// 将要保存图片的路径
                    Uri imageFileUri = Uri.fromFile(temp);
                    // path points at the full-size camera file, not the scaled copy, so the full
                    // picture is what save hands to release.
                    path = EditInfoActivity.getRealFilePath(this, imageFileUri);

                    // The full-size bitmap is recycled once the scaled one exists; only newBitmap
                    // is used afterwards.
                    bitmap.recycle();
                    img.setImageBitmap(newBitmap);

                    String filePath = Environment.getExternalStorageDirectory().getAbsolutePath();
                    // The scaled copy is also saved in the external storage root under a
                    // millisecond timestamp name; nothing in this class reads it back.
                    String fileName = String.valueOf(System.currentTimeMillis());
                    ImageTools.savePhotoToSDCard(newBitmap, filePath, fileName);
                    break;

                case CHOOSE_PICTURE:

                    ContentResolver resolver = getContentResolver();
                    Uri originalUri = data.getData();

                    // path is set from the returned Uri before decoding, so it stays set even if
                    // the decode below fails.
                    path = EditInfoActivity.getRealFilePath(this, originalUri);

                    try {
                        // Decode errors are only printed, and the preview then keeps its previous
                        // image.
                        Bitmap photo = MediaStore.Images.Media.getBitmap(resolver, originalUri);
                        if (photo != null) {
                            Bitmap smallBitmap = ImageTools.zoomBitmap(photo, photo.getWidth() / SCALE, photo.getHeight() / SCALE);
                            photo.recycle();
                            img.setImageBitmap(smallBitmap);
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick({R.id.title_back, R.id.title_save, R.id.release_img})
    public void mOnClick(View v){
        switch (v.getId()){
            case R.id.title_back:
                finish();
                break;
            case R.id.title_save:
                // The loading view is shown before either request and hidden again in both
                // callbacks of each.
                loadingView.setVisibility(View.VISIBLE);
                // With a picture, the file goes to release along with the params; without one,
                // release2 sends the params alone.
                if (path != null){
                    File file = new File(path);
                    Map<String, String> params = new HashMap<>();
                    params.put("user_id", user_id);
                    params.put("content", et_text.getText().toString());
                    params.put("sign", "123456");
                    HttpUtils.getInstance().release(file, params, new ResultListener() {
                        @Override
                        public void onSuccess(Object object) {
                            ReleaseResult result = (ReleaseResult)object;
                            // Code 401 posts FindRefreshEvent(true) for other screens to reload,
                            // then closes; 440 shows the server's message and stays open; any
                            // other code only hides the loading view.
                            switch (result.getCode()){
                                case 401:
                                    ToastUtils.getInstance().toastShow("发表成功");
                                    EventBus.getDefault().post(new FindRefreshEvent(true));
                                    finish();
                                    break;
                                case 440:
                                    ToastUtils.getInstance().toastShow(result.getMessage());
                                    break;
                            }
                            // A screen left before the answer (its views unbound, null) still shows the toast.
                            if (loadingView != null) {
                                loadingView.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onFailure(String failed) {
                            if (loadingView != null) {
                                loadingView.setVisibility(View.GONE);
                            }
                            ToastUtils.getInstance().toastShow("网络异常");
                        }
                    });
                }else{
                    Map<String, String> params = new HashMap<>();
                    params.put("user_id", user_id);
                    params.put("content", et_text.getText().toString());
                    params.put("sign", "123456");
                    HttpUtils.getInstance().release2(params, new ResultListener() {
                        @Override
                        public void onSuccess(Object object) {
                            ReleaseResult result = (ReleaseResult)object;
                            // Outcome handling is the same as in the picture branch above.
                            switch (result.getCode()){
                                case 401:
                                    ToastUtils.getInstance().toastShow("发表成功");
                                    EventBus.getDefault().post(new FindRefreshEvent(true));
                                    finish();
                                    break;
                                case 440:
                                    ToastUtils.getInstance().toastShow(result.getMessage());
                                    break;
                            }
                            // A screen left before the answer (its views unbound, null) still shows the toast.
                            if (loadingView != null) {
                                loadingView.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onFailure(String failed) {
                            if (loadingView != null) {
                                loadingView.setVisibility(View.GONE);
                            }
                            ToastUtils.getInstance().toastShow("网络异常");
                        }
                    });
                }
                break;
            case R.id.release_img:
                showPicturePicker(ReleaseActivity.this);
                break;
        }
    }

    /**
     * The negative button only dismisses the dialog; choosing an item starts the camera or gallery
     * for a result that onActivityResult handles.
     */
    public void showPicturePicker(Context context){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("图片来源");
        builder.setNegativeButton("取消", null);
        builder.setItems(new String[]{"拍照", "相册"}, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                switch (which)
                {
                    case TAKE_PICTURE:
                        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The camera is told to write to a fixed image.jpg, replacing any earlier
                        // capture; onActivityResult reads that same file.
                        Uri imageUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "image.jpg"));
                        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                        startActivityForResult(openCameraIntent, TAKE_PICTURE);
                        break;

                    case CHOOSE_PICTURE:
                        Intent openAlbumIntent = new Intent(Intent.ACTION_GET_CONTENT);
                        // Any image MIME type is accepted from the content picker.
                        openAlbumIntent.setType("image/*");
                        startActivityForResult(openAlbumIntent, CHOOSE_PICTURE);
                        break;
                }
            }
        });
        builder.create().show();
    }
}
