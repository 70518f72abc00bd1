package com.zaltenex.edu.module.notice.view;

import com.zaltenex.edu.module.portraitpage.view.PortraitPageView;

/**
 * The portrait notice page.
 */
public class NoticeView extends PortraitPageView {
}
