/*
 * Lets the signed-in user replace their avatar with one of twelve bundled preset images or with a
 * photo from the camera or gallery. Presets appear in a four-column grid. Tapping one stores its
 * index in selectedIndex and previews it, and the submit button turns that index into a remote
 * image URL. Camera and gallery results come back through onActivityResult, are cropped square by
 * UCrop, and are then uploaded by uploadImage. Both paths end in updateUserFace, which saves the
 * new face on the stored user, broadcasts a change event and finishes with RESULT_OK.
 */
package com.lorlanex.android.account.ui.changehead;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lorlanex.android.account.R;
import com.lorlanex.android.account.entity.ChooseUserHeaderBean;
import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.repo.AccountRepoFactory;
import com.lorlanex.android.account.response.UploadImageRes;
import com.lorlanex.android.account.response.UserResponseRes;
import com.lorlanex.android.account.util.UserStore;
import com.lorlanex.android.platform.AppBasePermissionActivity;
import com.lorlanex.android.platform.AppMessage;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.model.ListItemBean;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.ImageUtil;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.utils.permission.PermissionDelegate;
import com.lorlanex.android.platform.utils.statusbar.RomUtils;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.platform.widgets.SelectListDialog;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.yalantis.ucrop.UCrop;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 选择用户头像
 */

public class ChooseUserHeaderActivity extends AppBasePermissionActivity implements  View.OnClickListener {
    public static final int REQUEST_PICK_HEADER = 0x13;
    /**
     * Number of preset avatars built by loadLocalHeaders. The URL mapping in submitSelectedHeader
     * covers indexes 0 to 11, so both must change together.
     */
    private static final int HEADER_COUNT = 12;
    public static final int REQUEST_SELECT_HEADER = 20;


    private TitleBar titleBar;

    private CircleImageView userAvatarView;
    private RecyclerView headerList;
    private View submitView;
    private ChooseHeaderRecycleViewAdapter headerAdapter;
    private View cameraView;
    private File photoFile;
    /**
     * Index of the preset tapped in the grid. It stays -1 until a preset is tapped, and
     * submitSelectedHeader reads -1 as "nothing chosen". A cropped photo upload does not touch it.
     */
    private int selectedIndex = -1;
    /**
     * Filled once in loadLocalHeaders and handed to the adapter. The adapter's selection flags
     * live on these beans.
     */
    private List<ChooseUserHeaderBean> headerBeans = new ArrayList<>();
    /**
     * Created lazily on the first tap of the camera button and reused afterwards, so the item
     * listener is attached only once.
     */
    private SelectListDialog headerDialog;

    /**
     * Uses request code 2. The caller sees RESULT_OK only after the server accepted a new face.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ChooseUserHeaderActivity.class);
        activity.startActivityForResult(intent, 2);
    }

    @Override
    public void onClick(View v) {
        // Only the submit view is registered with this listener in initView.
        if (v.getId() == R.id.choose_header_sure_submit_view) {
            StatAgent.onEvent(getApplicationContext(), "My_UserInfo_PersonalPhoto_clickConfirm");
            submitSelectedHeader();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_activity_choose_user_header);
        initView();
        // Must run after initView, because it fills headerAdapter, which initView creates.
        loadLocalHeaders();

    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks, captures and crops fall through here and leave the current
        // avatar unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 从相册选择
                case 2:
                    // A gallery app may return no data or no URI, so there is nothing to crop.
                    if (data == null || data.getData() == null) {
                        return;
                    }
                    Uri uri = data.getData();
                    // A circular dimmed overlay shows how the round avatar view will frame the
                    // image. The square 1:1 ratio and 600x600 cap keep uploads small, and each
                    // crop writes to a fresh file name in the pictures directory.
                    UCrop.Options options = new UCrop.Options();
                    options.setCircleDimmedLayer(true);
                    UCrop.of(uri, Uri.fromFile(new File(getPhotoDirectory(),
                            ImageUtil.createImageFileName())))
                            .withAspectRatio(1.0F, 1.0F)
                            .withMaxResultSize(600, 600)
                            .withOptions(options)
                            .start(ChooseUserHeaderActivity.this);
                    break;

                // 拍照
                case 1:

                    // The camera path relies on the helper having recorded where the captured
                    // photo was written. A missing helper or an empty path ends the flow silently.
                    if (getCameraHelper() == null) { return; }
                    String photoPath = getCameraHelper().getPhotoPath();

                    if (TextUtils.isEmpty(photoPath)) {
                        return;
                    }

                    Uri photoUri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        photoUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(photoPath));
                    } else {
                        photoUri = Uri.fromFile(new File(photoPath));
                    }

                    UCrop.Options photoOptiosn = new UCrop.Options();
                    photoOptiosn.setCircleDimmedLayer(true);
                    UCrop.of(photoUri, Uri.fromFile(new File(getPhotoDirectory(),
                            ImageUtil.createImageFileName())))
                            .withAspectRatio(1.0F, 1.0F)
                            .withMaxResultSize(600, 600)
                            .withOptions(photoOptiosn)
                            .start(ChooseUserHeaderActivity.this);
                    break;

                // UCrop returns the local file it wrote. Its path, not a content URI, is what
                // uploadImage sends.
                case UCrop.REQUEST_CROP:
                    //通过UCrop拿到裁剪后的图像路径
                    Uri resultUri = UCrop.getOutput(data);
                    String filePath = resultUri.getPath();
                    uploadCroppedImage(filePath);
                    break;
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            UCrop.getError(data);
        }
    }

    private void uploadCroppedImage(String filePath) {
        // In RxJava 1 the subscribeOn nearest the source decides where the upload runs, which is
        // the io scheduler. The later subscribeOn(mainThread) makes the doOnSubscribe action run
        // on the main thread, so the progress dialog can be shown safely.
        uploadImage(filePath, getApplicationContext())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        ProgressDialogUtil.showDialog(ChooseUserHeaderActivity.this);

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ProgressDialogUtil.dismissDialog();
                        ToastUtil.showMessage(getApplicationContext(), "图片上传失败");
                    }

                    @Override
                    public void onNext(String s) {

                        // The first uploaded image URL becomes the new face. updateUserFace
                        // dismisses the dialog when its own request finishes.
                        updateUserFace(s, true);

                    }
                });
    }

    public void startCropIntent(Activity activity, Uri inputUri, Uri outputUri, int mode, boolean isNeedCrop, int outputX, int outputY) {
        try {
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(inputUri, "image/*");
            if (isNeedCrop) {
                intent.putExtra("output", outputUri);
            }
            intent.putExtra("crop", "true");
            if (RomUtils.isHuaweiRom()) {
                intent.putExtra("aspectX", 9998);
                intent.putExtra("aspectY", 9999);
            } else {
                intent.putExtra("aspectX", 1);
                intent.putExtra("aspectY", 1);
            }

            intent.putExtra("outputX", outputX);
            intent.putExtra("outputY", outputY);

            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            activity.startActivityForResult(intent, mode);
        } catch (Exception e) {
            e.printStackTrace();
            YLog.error(this, "jumpToSysCropPhoto error", e);
        }
    }

    private void updateUserFace(final String url, boolean isLocal) {
        // Uses the same threading pattern as uploadCroppedImage: the request runs on io, the
        // dialog is shown on the main thread, and results are delivered on the main thread.
        AccountRepoFactory.getInstance()
                .getAccountApi()
                .updateUserFace(UserStore.getInstance().getUser().getId(), UserStore.getInstance().getUser().getPassport(), url)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        ProgressDialogUtil.showDialog(ChooseUserHeaderActivity.this);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserResponseRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                        ProgressDialogUtil.dismissDialog();
                    }

                    @Override
                    public void onNext(UserResponseRes userResponseRes) {
                        ProgressDialogUtil.dismissDialog();
                        // A null response only dismisses the dialog, which leaves the screen open
                        // with no message.
                        if (userResponseRes != null) {
                            if (userResponseRes.isSuccessful()) {
                                // The face is saved locally only after the server confirms, so the
                                // cached user never points to an image the server rejected.
                                User user = UserStore.getInstance().getUser();
                                user.setFace(url);
                                UserStore.getInstance().saveUser(getApplicationContext(), user);
                                ToastUtil.showMessage(getApplicationContext(), "用户信息修改成功");
                                // Other screens listening on EventBus for this message can refresh
                                // their avatar without waiting for this activity's result.
                                EventBus.getDefault().post(AppMessage.create("account_change_header_success", null));
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                // Server rejections keep the screen open so the user can pick
                                // again. The message shows the server text followed by its code.
                                ToastUtil.showMessage(getApplicationContext(), userResponseRes.rMsg + "（错误代码：" + userResponseRes.rCode + "）");
                            }
                        }
                    }
                });
    }

    private void submitSelectedHeader() {

        String netUserHeaderUrl = getString(R.string.prefix_of_net_user_header_url_string);

        // With no preset chosen, submitting is accepted only if the user already has a remote
        // (http) face. In that case the activity closes without setting a result, so the caller
        // sees RESULT_CANCELED.
        if (selectedIndex == -1) {

            String face = UserStore.getInstance().getUser().getFace();
            if (!TextUtils.isEmpty(face) && face.startsWith("http")) {
                finish();
            } else {
                ToastUtil.showMessage(getApplicationContext(), "请选择一个用户头像");
            }

        } else if (selectedIndex + 1 < 7) {
            // Indexes 0 to 5 map to zero-padded names 01 to 06. For example, index 2 gives prefix
            // + "03.png".
            final String url = netUserHeaderUrl + "0" + (selectedIndex + 1) + ".png";
            updateUserFace(url, false);
        } else {
            // Indexes 6 to 11 skip ahead by four and map to 11 to 16. For example, index 6 gives
            // 6+1+4 = 11, which is prefix + "11.png".
            final String url = netUserHeaderUrl + (selectedIndex + 1 + 4) + ".png";
            updateUserFace(url, false);
        }

    }

    private void initView() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        userAvatarView = (CircleImageView) findViewById(R.id.choose_user_img);
        headerList = (RecyclerView) findViewById(R.id.choose_header_list_recycle_view);
        submitView = findViewById(R.id.choose_header_sure_submit_view);
        cameraView = findViewById(R.id.iv_take_camera);
        submitView.setOnClickListener(this);
        // Four columns, so the twelve presets form three rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        gridLayoutManager.setAutoMeasureEnabled(true);
        headerList.setLayoutManager(gridLayoutManager);
        headerList.addItemDecoration(new GridDividerDecoration(this));
        headerAdapter = new ChooseHeaderRecycleViewAdapter(this);
        headerList.setAdapter(headerAdapter);
        // Shows the user's current face first. The preview changes only when a preset is tapped.
        String url = UserStore.getInstance().getUser().getFace();
        loadAvatar(url);

        cameraView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog and its listener are built once. Later taps just show the existing
                // dialog.
                if (ChooseUserHeaderActivity.this.headerDialog == null) {
                    headerDialog = new SelectListDialog<>(ChooseUserHeaderActivity.this);
                    final ListItemBean takePhotoItem = new ListItemBean("拍照");
                    ListItemBean choosePictureItem = new ListItemBean("从相册上传");
                    List<ListItemBean> items = new ArrayList<>();
                    items.add(takePhotoItem);
                    items.add(choosePictureItem);
                    headerDialog.setData(items);
                    headerDialog.setOnItemClickListener(new SelectListDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(ListItemBean item, int position) {
                            // Position 0 is the first item added, "拍照" (take photo). Any other
                            // position, which can only be the album item, opens the gallery.
                            if (position == 0) {
                                takePhotoWithPermission();
                            } else {
                                openAlbum();
                            }
                        }
                    });
                }
                headerDialog.showDialog();
            }
        });
    }




    /**
     * Gives every cell the same padding on all sides, so neighbouring cells end up twice that far
     * apart. For example, 4dp on each side leaves 8dp between columns, and 6dp top and bottom
     * leaves 12dp between rows.
     */
    private static class GridDividerDecoration extends RecyclerView.ItemDecoration {

        private int offsetHorizontal = 0;
        private int offsetVertical = 0;

        public GridDividerDecoration(Context context) {
            super();
            this.offsetHorizontal = DisplayUtils.dp2px(4f);
            this.offsetVertical = DisplayUtils.dp2px(6.0f);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(offsetHorizontal, offsetVertical, offsetHorizontal, offsetVertical);
        }
    }

    /**
     * Inner, non-static class, because clicks write the activity's selectedIndex and avatar
     * preview.
     */
    private class ChooseHeaderRecycleViewAdapter extends AbstractBaseRecycleViewAdapter<ChooseUserHeaderBean> {

        public ChooseHeaderRecycleViewAdapter(Context context) {
            super(context);
        }

        private View inflateItemView(ViewGroup parent, int layoutResId) {
            return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        }

        /**
         * Makes exactly one bean selected. A position outside the list clears every flag.
         */
        public void setSelectedPosition(int position) {
            for (int i = 0; i < mDatas.size(); i++) {
                ChooseUserHeaderBean temp = mDatas.get(i);
                if (i != position) {
                    temp.isSelected = false;
                } else {
                    temp.isSelected = true;
                }
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // Safe because onCreateViewHolder only ever creates ChooseUserHeaderViewHolder.
            ChooseUserHeaderViewHolder headerHolder = (ChooseUserHeaderViewHolder) holder;

            final ChooseUserHeaderBean headerBean = mDatas.get(position);
            if (headerBean.isSelected) {
                headerHolder.headerImage.setSelected(true);
            } else {
                headerHolder.headerImage.setSelected(false);
            }
            headerHolder.headerImage.setImageResource(getMipmapId(headerBean.headerUrl));
            // The captured position stays valid because the preset list never changes after
            // loadLocalHeaders.
            headerHolder.headerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setSelectedPosition(position);
                    selectedIndex = position;
                    userAvatarView.setImageResource(getMipmapId(headerBean.headerUrl));
                    // A full rebind is needed because the previously selected cell must also
                    // redraw as unselected, not just the tapped one.
                    headerAdapter.notifyDataSetChanged();
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ChooseUserHeaderViewHolder(inflateItemView(parent, R.layout.account_item_chooose_header_list));
        }

        public class ChooseUserHeaderViewHolder extends RecyclerView.ViewHolder {
            private ImageView headerImage;

            public ChooseUserHeaderViewHolder(View itemView) {
                super(itemView);
                headerImage = (ImageView) itemView.findViewById(R.id.item_header_image);
            }
        }
    }


    /**
     * 加载头像
     */
    private void loadAvatar(String url) {
        // The placeholder stays visible while loading and also when the URL is empty or fails.
        // dontAnimate avoids a crossfade, which is known to misbehave with some custom circular
        // image views.
        Glide.with(this)
                .load(url)
                .apply(RequestOptions
                        .placeholderOf(R.mipmap.default_ic_avatar)
                        .dontAnimate())
                .into(userAvatarView);

    }

    /**
     * 根据图片名从@mipmap中获取图像id
     */
    public int getMipmapId(String imgName) {
        Context context = getBaseContext();
        // Looks up a mipmap by its name in this package. Resources.getIdentifier returns 0 when no
        // resource has that name.
        return getResources().getIdentifier(imgName, "mipmap", context.getPackageName());
    }

    private void loadLocalHeaders() {
        // Names are the prefix string followed by the index, for example prefix + "0" through
        // prefix + "11". Matching mipmaps must exist for the grid to show images.
        for (int i = 0; i < HEADER_COUNT; i++) {
            ChooseUserHeaderBean userHeaderBean = new ChooseUserHeaderBean();
            String localUserHeaderDrawable = getResources().getString(R.string.prefix_of_local_user_header_png_string)+i;
            userHeaderBean.headerUrl =localUserHeaderDrawable ;
            headerBeans.add(userHeaderBean);
        }
        headerAdapter.setData(headerBeans);
        headerAdapter.notifyDataSetChanged();
    }

    private void openAlbum() {
        //跳转到调用系统图库
        try {
            // Request code 2 matches the gallery case in onActivityResult.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, 2);
        } catch (Exception e) {
            YLog.error(this, "jumpToSysAlbum error", e);
            e.printStackTrace();
        }
    }

    /**
     * 拍照
     */
    private void takePhotoWithPermission() {

        // The camera is opened only once the permission is granted. A denial just ends the flow.
        requestCameraPermission(new PermissionDelegate.OnPermissionAndDeniedGrantListener() {
            @Override
            public void onPermissionGranted() {
                takePhoto();
            }

            @Override
            public boolean onPermissionDenied(Boolean isAlwaysDeny) {
                return false;
            }
        });

    }

    /**
     * 指定裁剪后照片文件夹
     */
    private String getPhotoDirectory() {
        // App-specific external pictures directory. mkdir creates only the last path level.
        File directory = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!directory.exists()) {
            directory.mkdir();
        }
        return directory.getAbsolutePath();
    }


    /**
     * 上传图片
     * @param filePath 文件路径
     */
    public Observable<String> uploadImage(String filePath, Context context) {
        // Sends the local file with the user's passport, then reduces the response to a single
        // URL. Success requires a successful flag, non-null data and at least one image URL, and
        // only the first URL is used. Anything else becomes an HqException carrying the server
        // message, which reaches the subscriber's onError.
        return AccountRepoFactory.getInstance().getAccountApi().uploadImage(
                UserStore.getInstance().getUser().getPassport(),
                filePath
        ).flatMap(new Func1<UploadImageRes, Observable<String>>() {
            @Override
            public Observable<String> call(UploadImageRes uploadImageRes) {
                if (uploadImageRes.isSuccessful() && uploadImageRes.getData() != null &&
                        uploadImageRes.getData().getImageUrls() != null && uploadImageRes.getData().getImageUrls().size() > 0) {
                    return Observable.just(uploadImageRes.getData().getImageUrls().get(0));
                } else {
                    return Observable.error(new HqException(uploadImageRes.getMessage()));
                }
            }
        });
    }

}
