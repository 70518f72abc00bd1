/*
 * Response type with no fields beyond those inherited from BaseRes.
 */
package com.velrono.data.server.faq.response;

import com.lorlanex.android.platform.server.BaseRes;

public class FAQChaperListRes extends BaseRes {
}
