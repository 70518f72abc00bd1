/*
 * Base for screens that show one tab and pager page per question box of the current second
 * category; the subclass makes each page's fragment through createFragment. Boxes come from
 * EduPrefStore, and setupViewPager builds a new adapter each time it runs, in onCreate and on
 * ON_SWITCH_CATEGORY. On page selection, the box and category ids are saved to preferences and
 * broadcast as ON_SWITCH_QUESTION_BOX. Registered listeners, this activity included, use that
 * message to move the pager to the saved box. Page fragments load their data through
 * ensureLazyLoad only when their page is current.
 */
package com.lorlanex.android.tiku.common.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaltenex.whiteboard.DisplayUtils;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.message.CommonMessage;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.ui.selectcategory.editsubject.EditSubjectActivity;
import com.lorlanex.android.tiku.utils.DpUtils;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.util.List;

public abstract class BaseCategoryTabActivity extends BasePermissionActivity {

    @BindView(R.id.tab_layout)
    public TabLayout mTabLayout;

    @BindView(R.id.icon_add_category)
    RelativeLayout mIconAddCategory;

    @BindView(R.id.root_view)
    public View rootView;

    @BindView(R.id.title_bar)
    public TitleBar mTitleBar;

    @BindView(com.android.tiku.senioreconomist.R.id.pager)
    public ViewPager mViewPager;

    protected ViewPagerFragmentAdapter viewPagerAdapter;
    protected List<QuestionBox> questionBoxes;

    /**
     * The layout must be set before ButterKnife.bind, and binding must happen before initListeners
     * and setupViewPager, which use the bound views; a getLayoutId of zero or less selects
     * act_base_tab.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
        } else {
            setContentView(R.layout.act_base_tab);
        }

        View tabView = findViewById(R.id.tab_view);
        if (hasWhiteTabBackground()) {
            tabView.setBackgroundColor(getResources().getColor(android.R.color.white));
        }

        ButterKnife.bind(this);

        EventBus.getDefault().register(this);

        initListeners();
        setupViewPager();
    }

    /**
     * Pairs with the register in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called by EventBus on the main thread. A category switch rebuilds the whole pager from the
     * new box list, and a box switch reselects the page of the box id saved in preferences.
     */
    public void onEventMainThread(CommonMessage msg) {
        switch (msg.type) {
            case ON_SWITCH_CATEGORY:
                setupViewPager();
                break;
            case ON_SWITCH_QUESTION_BOX:
                selectQuestionBoxById(EduPrefStore.getInstance().getCurrentBoxId(getApplicationContext()));
                break;
            default:
                break;
        }
    }

    protected void setTitle(String title) {
        if (this.mTitleBar != null) {
            mTitleBar.setTitle(title);
        }
    }

    protected int getLayoutId() {
        return -1;
    }

    /*实例化具体版块的fragment*/
    protected abstract AppBaseFragment createFragment(QuestionBox QuestionBox);

    protected void initListeners() {

        // Extends the tab layout's own page listener, so tabs still follow swipes through the
        // super call.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout) {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // Boxes with id 0 or less are shown but neither saved nor broadcast. For the
                // others, the id and category id are stored and ON_SWITCH_QUESTION_BOX is posted;
                // this activity receives it too and selects the same page again.
                if (questionBoxes.get(position).getId() > 0) {

                    QuestionBox questionBox = questionBoxes.get(position);
                    String boxId = String.valueOf(questionBox.getId());
                    EduPrefStore.getInstance().setCurrentBoxId(getApplicationContext(), boxId);
                    EduPrefStore.getInstance().setCurrentCategoryId(getApplicationContext(), "" + questionBoxes.get(position).getCategory_id());
                    CommonMessage msg = new CommonMessage(CommonMessage.Type.ON_SWITCH_QUESTION_BOX);
                    EventBus.getDefault().post(msg);
                    YLog.info(this, "BaseCategoryTabFragment onPageSelected switch to boxName= " + questionBox.getName() + "  boxId=" + questionBox.getId());
                }
                // A fragment exists here only once the adapter has created it; if it does, its
                // first selection triggers its lazy load.
                if ((viewPagerAdapter.getFragmentAt(position)!=null)){
                    viewPagerAdapter.getFragmentAt(position).ensureLazyLoad();
                }

            }
        });

        mIconAddCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The stored second-category alias must be numeric, since parseInt throws
                // otherwise.
                EditSubjectActivity.start(BaseCategoryTabActivity.this
                        ,Integer.parseInt(EduPrefStore.getInstance().getSecondCategoryAlias(BaseCategoryTabActivity.this))
                        ,EduPrefStore.getInstance().getCategoryName(BaseCategoryTabActivity.this),false,false);
            }
        });
    }

    protected boolean useLargeIndicatorMargin() {
        return false;
    }

    protected boolean hasWhiteTabBackground() {
        return false;
    }

    /**
     * Reads the box list for the numeric second-category alias and replaces the adapter, so old
     * pages are dropped. An offscreen limit of 2 keeps pages up to two positions from the current
     * one alive.
     */
    private void setupViewPager() {
        questionBoxes = EduPrefStore.getInstance()
                .getSubjectQuestionBoxes(this,Integer.parseInt(EduPrefStore.getInstance().getSecondCategoryAlias(this)));
        viewPagerAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(viewPagerAdapter);
        mViewPager.setOffscreenPageLimit(2);
        mTabLayout.setupWithViewPager(mViewPager);
        int indicatorMarginSize;
        // For example, the large margin is 22 dp on each side and the default is 5 dp, always with
        // a 25 dp indicator.
        if (useLargeIndicatorMargin()) {
            indicatorMarginSize = DpUtils.dp2px(this, 22);
        } else {
            indicatorMarginSize = DisplayUtils.dp2px(this, 5);
        }
        mTabLayout.setSelectedTabIndicatorWidth(DisplayUtils.dp2px(this, 25));
        mTabLayout.setIndicatorMarginLeft(indicatorMarginSize);
        mTabLayout.setIndicatorMarginRight(indicatorMarginSize);

        String savedBoxId = EduPrefStore.getInstance().getCurrentBoxId(getApplicationContext());
        // With no saved box, page 0 is shown and the first box's id and category id become the
        // saved defaults; an empty or null list saves nothing.
        if (TextUtils.isEmpty(savedBoxId)) {
            // 默认当前页为列表第一项
            mViewPager.setCurrentItem(0);
            if (questionBoxes != null && questionBoxes.size() > 0) {
                if (!TextUtils.isEmpty(String.valueOf(questionBoxes.get(0).getId()))) {
                    String boxId = String.valueOf(questionBoxes.get(0).getId());
                    EduPrefStore.getInstance().setCurrentBoxId(getApplicationContext(), boxId);
                    EduPrefStore.getInstance().setCurrentCategoryId(getApplicationContext(), "" + questionBoxes.get(0).getCategory_id());
                }
            }

        } else {
            // 定位到已保存的问答箱
            selectQuestionBoxById(savedBoxId);
        }
    }

    /**
     * Linear search by id. For example, boxes with ids 11, 25 and 30 and a boxId of "25" give page
     * 1, while an id not in the list, or an empty list, gives page 0; boxId must parse as a long.
     */
    private void selectQuestionBoxById(String boxId) {
        int index = 0;
        if (questionBoxes != null && questionBoxes.size() > 0) {
            for (int i = 0; i < questionBoxes.size(); ++i) {
                if (Long.parseLong(boxId) == questionBoxes.get(i).getId()) {
                    index = i;
                    break;
                }
            }
        }
        mViewPager.setCurrentItem(index);
    }

    /**
     * True only when the given fragment is the one created for the current page.
     */
    public boolean isCurrentFragment(Fragment fragment) {
        return (fragment != null) && (fragment == viewPagerAdapter.getFragmentAt(mViewPager.getCurrentItem()));
    }

    protected AppBaseFragment getCurrentFragment() {
        return viewPagerAdapter.getFragmentAt(mViewPager.getCurrentItem());
    }

    /**
     * Fragments are found by the tag FragmentPagerAdapter assigns from the pager id and getItemId,
     * which is the box id, so each box keeps its own fragment.
     */
    private class ViewPagerFragmentAdapter extends FragmentPagerAdapter {

        public ViewPagerFragmentAdapter(FragmentManager fm) {
            // Only the current page's fragment reaches resumed; the others stop at started.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        public AppBaseFragment getFragmentAt(int position) {
            String name = AppBaseFragment.makeFragmentTag(mViewPager.getId(), getItemId(position));
            return (AppBaseFragment) getSupportFragmentManager().findFragmentByTag(name);
        }

        @Override
        public int getCount() {
            return questionBoxes == null ? 0 : questionBoxes.size();
        }

        /**
         * POSITION_NONE makes the pager drop and rebuild every page whenever the adapter data
         * changes.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        /**
         * Only the page that is current when created is lazy-loaded here; the rest wait for
         * onPageSelected.
         */
        @Override
        public Fragment getItem(int position) {
            AppBaseFragment f = createFragment(questionBoxes.get(position));
            if (mViewPager.getCurrentItem() == position) {
                f.ensureLazyLoad();
            }
            return f;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return questionBoxes.get(position).getPageTitle();
        }

        /**
         * The box id also serves as the fragment's tag key; it is -1 when the list is null or
         * empty.
         */
        @Override
        public long getItemId(int position) {
            return questionBoxes == null || questionBoxes.isEmpty() ? -1 : questionBoxes.get(position).getId();
        }
    }
}
