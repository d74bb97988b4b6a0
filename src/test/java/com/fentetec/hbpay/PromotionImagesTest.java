package com.fentetec.hbpay;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.fentetec.hbpay.activity.ShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 推广素材: the home row and 更多 (ShareActivity) show the pictures that the backend names. */
@RunWith(RobolectricTestRunner.class)
public class PromotionImagesTest {

    @Test
    public void homeRowAndMoreShowTheLoadedPictures() throws Exception {
        TestBackend.start();
        MainActivity main = TestBackend.login("80010001", "888888");
        assertPicturesLoad(main.findViewById(R.id.rl_main_business));
        ShareActivity share = TestBackend.open(main, R.id.tv_more);
        assertPicturesLoad(share.findViewById(R.id.rl_list));
    }

    /** Both tiles come to hold a picture: Glide sets none for a picture it cannot load. */
    private static void assertPicturesLoad(RecyclerView list) throws Exception {
        TestBackend.await(() -> list.getChildCount() == 2
                && ((ImageView) list.getChildAt(0)).getDrawable() != null
                && ((ImageView) list.getChildAt(1)).getDrawable() != null);
    }
}
