/*
 * Exercises the avatar chooser against a running account server. Before each test a user is
 * registered, logged in, saved in UserStore, and the chooser activity is created. One test picks a
 * preset face from the grid and confirms it. The other takes the album path: a generated PNG
 * answers the pick request, then the crop activity runs on the chooser's crop intent. Both wait
 * for the chooser to finish, then compare the stored face with what the server reports through
 * serverFace.
 */
package com.lorlanex.android.account.ui.changehead;

import static com.lorlanex.android.account.AccountTestSupport.newUser;
import static com.lorlanex.android.account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.account.R;
import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.repo.UserApiImpl;
import com.lorlanex.android.account.response.UserResponseRes;
import com.lorlanex.android.account.util.UserStore;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ChooseUserHeaderActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ChooseUserHeaderActivity chooser;

    @Before
    public void loggedIn() throws Exception {
        // The account has to exist before the login below, which uses the same mobile and
        // password.
        newUser("13800000031", "abc_123", true);
        // Blocking on the first emission makes the login synchronous, so UserStore holds the
        // logged-in user before the activity is created.
        UserStore.getInstance().saveUser(app, new UserApiImpl().login("13800000031", "abc_123").toBlocking().first().getUser());
        chooser = Robolectric.buildActivity(ChooseUserHeaderActivity.class).setup().get();
    }

    /** the face the server keeps for the user */
    private String serverFace() {
        User user = UserStore.getInstance().getUser();
        // Reading the server's copy takes two round trips: a dev token is fetched with the stored
        // id and passport, then the user info is requested with that token.
        UserResponseRes dev = new UserApiImpl().getDevToken(user.getId(), user.getPassport()).toBlocking().first();
        return new UserApiImpl().getUserInfo(user.getId(), dev.data.devToken).toBlocking().first().data.face;
    }

    @Test
    public void aPickedPresetBecomesTheFace() throws Exception {
        RecyclerView list = chooser.findViewById(R.id.choose_header_list_recycle_view);
        // The assertions below expect that clicking adapter position 7 selects the preset named
        // 12.png. The view holder can be looked up because setup has already laid out the list.
        list.findViewHolderForAdapterPosition(7).itemView.performClick();
        chooser.findViewById(R.id.choose_header_sure_submit_view).performClick();
        // The submit finishes asynchronously; waitFor polls until the chooser is finishing, and
        // only then are the stored and server faces read.
        waitFor(chooser::isFinishing);
        // A preset face is the URL prefix string from resources followed by the file name, and the
        // same value must appear both locally and on the server.
        String face = app.getString(R.string.prefix_of_net_user_header_url_string) + "12.png";
        assertEquals(face, UserStore.getInstance().getUser().getFace());
        assertEquals(face, serverFace());
    }

    @Test
    public void anAlbumPhotoIsCroppedAndUploaded() throws Exception {
        File photo = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 40×20 PNG written to the cache dir is the photo the picker returns below.
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        chooser.findViewById(R.id.iv_take_camera).performClick();
        // Item 1 of the source dialog is the album choice: its started activity is the pick
        // intent, which is answered with the photo's file URI.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pick = shadowOf(chooser).getNextStartedActivity();
        shadowOf(chooser).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        Intent crop = shadowOf(chooser).getNextStartedActivity();
        // The crop activity is only created, not resumed. Its result intent is read through its
        // shadow, and the cropped bytes are captured before the same result is handed back to the
        // chooser.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).create().get();
        byte[] cropped = Files.readAllBytes(new File(UCrop.getOutput(shadowOf(cropper).getResultIntent()).getPath()).toPath());
        shadowOf(chooser).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        waitFor(chooser::isFinishing);
        String face = UserStore.getInstance().getUser().getFace();
        // An uploaded face is addressed by an image id on the account server, not by the preset
        // prefix.
        assertTrue(face, face.contains("/account/image?id="));
        assertEquals(face, serverFace());
        // the face's address serves the uploaded photo
        try (InputStream in = new URL(face).openStream()) {
            assertArrayEquals(cropped, in.readAllBytes());
        }
    }
}
