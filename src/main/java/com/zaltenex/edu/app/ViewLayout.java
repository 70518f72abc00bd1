/*
 * Computes pixel sizes and positions for the app views from the screen's display metrics and hands
 * them out as AppLayout values for each slot, orientation and full-screen case. All sizes live in
 * public static fields shared across the process, so initSizes or refresh must run with a Context
 * first; until then every layout built from them holds zeros. Portrait values are built from the
 * short side and landscape values from the long side, so one set of fields serves both
 * orientations. The landscape branch of getAppLayout also reads OrientationSetting on every call,
 * for full-display mode and side-panel visibility.
 */
package com.zaltenex.edu.app;

import android.content.Context;
import android.util.DisplayMetrics;

import com.zaltenex.edu.OrientationSetting;
import com.zaltenex.edu.R;
import com.zaltenex.ghost.app.App;
import com.zaltenex.ghost.model.ScreenOrientation;

public class ViewLayout {
    public static int minSide;
    public static int maxSide;
    public static int portraitVideoHeight;
    public static int videoHeight;
    public static int portraitWidth;
    public static int portraitHeight;
    public static int portraitChatHeight;
    public static int portraitSlotWidth;
    public static int portraitSlotHeight;
    public static int portraitGap;
    public static int portraitControlHeight;
    public static int controlBarHeight;
    public static int portraitBottomY;
    public static int portraitSecondX;
    public static int portraitThirdY;
    public static int portraitThirdBottomY;

    public static int landscapeWidth;
    public static int landscapeHeight;
    public static int displayWidth;
    public static int displayHeight;
    public static int landscapeMainWidth;
    public static int landscapeSideWidth;
    public static int landscapeSlotWidth;
    public static int landscapeSlotHeight;
    public static int landscapeGap;

    public static void initSizes(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int newMinSide = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
        int newMaxSide = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
        // Sizes are recomputed only when the short or long side changes; a rotation swaps width
        // and height but keeps both sides, so it skips this block.
        if (newMinSide != ViewLayout.minSide || newMaxSide != ViewLayout.maxSide) {
            ViewLayout.minSide = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
            ViewLayout.maxSide = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
            // The main video keeps a 16:9 shape across the short side, e.g. a 1080 px short side
            // gives 1080 * 9 / 16 = 607.5, cast down to 607.
            ViewLayout.portraitVideoHeight = (int) (minSide * 9.f / 16.f);
            ViewLayout.videoHeight = portraitVideoHeight;
            ViewLayout.portraitWidth = minSide;
            ViewLayout.portraitHeight = maxSide;
            // Chat gets whatever is left of the long side after the video and the tab bar.
            ViewLayout.portraitChatHeight = ViewLayout.maxSide - portraitVideoHeight
                    - getDimenPx(context, R.dimen.lc_portrait_tabbar_height);
            // Slot sizes come from dp so they keep their physical size across densities; at a
            // density of 2.75, 124 dp becomes 341 px.
            ViewLayout.portraitSlotWidth = dpToPx(context, 124);
            ViewLayout.portraitSlotHeight = dpToPx(context, 93);
            // Second sits flush with the right edge of the short side: with 1080 px and 341 px
            // slots that is 739.
            ViewLayout.portraitSecondX = ViewLayout.minSide - ViewLayout.portraitSlotWidth;
            ViewLayout.portraitBottomY = portraitVideoHeight + getDimenPx(context,
                    R.dimen.lc_portrait_tabbar_height);
            // Derived from an X value, one slot width before Second (739 - 341 = 398 in the
            // example), and passed in the same argument position as portraitSecondX.
            ViewLayout.portraitThirdY = ViewLayout.portraitSecondX - ViewLayout.portraitSlotWidth;
            ViewLayout.portraitThirdBottomY = ViewLayout.portraitBottomY;
            ViewLayout.portraitGap = dpToPx(context, 15);
            ViewLayout.portraitControlHeight = ViewLayout.portraitSlotHeight;
            ViewLayout.controlBarHeight = dpToPx(context, 41);

            ViewLayout.landscapeWidth = ViewLayout.maxSide;
            ViewLayout.landscapeHeight = ViewLayout.minSide;
            // The side panel width comes from a resource and is taken out of the long side for the
            // main view while the panel is shown.
            ViewLayout.landscapeSideWidth = getDimenPx(context, R.dimen.lc_landscape_side_width);
            ViewLayout.landscapeMainWidth = ViewLayout.landscapeWidth - ViewLayout.landscapeSideWidth;
            ViewLayout.landscapeSlotWidth = dpToPx(context, 166);
            ViewLayout.landscapeSlotHeight = dpToPx(context, 125);
            ViewLayout.landscapeGap = dpToPx(context, 13);
        }
        // These keep the raw, orientation-dependent width and height, whereas landscapeWidth
        // and landscapeHeight always use the long side and the short side. They follow rotation.
        ViewLayout.displayWidth = displayMetrics.widthPixels;
        ViewLayout.displayHeight = displayMetrics.heightPixels;
    }

    public static void refresh(Context context) {
        initSizes(context);
    }

    /**
     * Full screen takes the whole portrait screen; otherwise Third gets its own position and every
     * other slot shares Second's.
     */
    public static AppLayout getSlotLayout(boolean isFullScreen, AppSlot slot) {
        if (isFullScreen) {
            return new AppLayout(minSide, maxSide, 0, 0);
        } else {
            if (slot == AppSlot.Third) {
                return new AppLayout(portraitSlotWidth, portraitSlotHeight, portraitThirdBottomY, portraitThirdY);
            } else {
                return new AppLayout(portraitSlotWidth, portraitSlotHeight, portraitBottomY, portraitSecondX);
            }
        }
    }

    /**
     * FixedMain is treated as Main. Slots with no branch for the given orientation, such as
     * Control in landscape, and any orientation other than the two handled, fall through to a
     * default AppLayout.
     */
    public static AppLayout getAppLayout(ScreenOrientation orientation, AppSlot slot, int slotCount) {
        if (slot == AppSlot.FixedMain) {
            slot = AppSlot.Main;
        }
        if (orientation == ScreenOrientation.Portrait) {
            if (slot == AppSlot.Main) {
                return new AppLayout(minSide, portraitVideoHeight, 0, 0);
            } else if (slot == AppSlot.Second) {
                return new AppLayout(portraitSlotWidth, portraitSlotHeight, portraitBottomY, portraitSecondX);
            } else if (slot == AppSlot.Third) {
                // With a slot count of two, Third is placed where Second would be.
                if (slotCount == 2) {
                    return new AppLayout(portraitSlotWidth, portraitSlotHeight, portraitBottomY, portraitSecondX);
                } else {
                    return new AppLayout(portraitSlotWidth, portraitSlotHeight, portraitThirdBottomY, portraitThirdY);
                }
            } else if (slot == AppSlot.Control) {
                // The control strip is portraitGap wide and sits just before the leftmost slot:
                // with the numbers above and a 41 px gap, that is 739 - 41 = 698 for two slots,
                // else 398 - 41 = 357.
                if (slotCount == 2) {
                    return new AppLayout(portraitGap, portraitControlHeight, portraitBottomY, portraitSecondX - portraitGap);
                } else {
                    return new AppLayout(portraitGap, portraitControlHeight, portraitBottomY, portraitThirdY - portraitGap);
                }
            }
        } else if (orientation == ScreenOrientation.Landscape) {
            // Full-display mode ignores the slot and returns the raw display size, which follows
            // rotation.
            if (OrientationSetting.fullDisplay) {
                return new AppLayout(displayWidth, displayHeight, 0, 0);
            } else {
                boolean hasShow = OrientationSetting.isSidePanelShown(App.getContext());
                if (slot == AppSlot.Main) {
                    if (!hasShow) {
                        return new AppLayout(landscapeWidth, landscapeHeight, 0, 0);
                    } else {
                        return new AppLayout(landscapeMainWidth, landscapeHeight, 0, 0);
                    }
                } else {
                    // Side slots hug the right edge of the long side; Third stacks one slot height
                    // below Second unless the slot count is two.
                    int rightX = landscapeWidth - landscapeSlotWidth;
                    if (slot == AppSlot.Second) {
                        return new AppLayout(landscapeSlotWidth, landscapeSlotHeight, 0, rightX);
                    } else if (slot == AppSlot.Third) {
                        if (slotCount == 2) {
                            return new AppLayout(landscapeSlotWidth, landscapeSlotHeight, 0, rightX);
                        } else {
                            return new AppLayout(landscapeSlotWidth, landscapeSlotHeight, landscapeSlotHeight, rightX);
                        }
                    }
                }
            }
        }

        return new AppLayout();
    }

    /**
     * Same right-edge placement as the landscape branch of getAppLayout, but without the
     * slot-count and settings checks.
     */
    public static AppLayout getLandscapeLayout(boolean isFullScreen, AppSlot slot) {
        if (isFullScreen) {
            return new AppLayout(landscapeWidth, landscapeHeight, 0, 0);
        } else {
            if (slot == AppSlot.Third) {
                return new AppLayout(landscapeSlotWidth, landscapeSlotHeight, landscapeSlotHeight,
                        landscapeWidth - landscapeSlotWidth);
            } else {
                return new AppLayout(landscapeSlotWidth, landscapeSlotHeight, 0,
                        landscapeWidth - landscapeSlotWidth);
            }
        }
    }

    /**
     * A strip controlBarHeight wide and one portrait slot high, flush with the right edge of the
     * short side at portraitBottomY.
     */
    public static AppLayout getFixedMainLayout() {
        return new AppLayout(controlBarHeight, portraitSlotHeight, portraitBottomY, minSide - controlBarHeight);
    }

    private static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 15 dp at
        // density 2.75 is 41.25 + 0.5 = 41.75, giving 41.
        return (int) (dp * scale + 0.5f);
    }

    private static int getDimenPx(Context context, int resId) {
        return context.getResources().getDimensionPixelSize(resId);
    }
}
