/*
 * Declares only the nested DataBean shape: a list of common problems, each with an id and a title.
 * OrderProblemListRes reuses this shape for its data, so changing it changes both responses.
 */
package com.velrono.data.server.helpcenter.response;

import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class HotProblemListRes extends BaseRes {

    public static class DataBean {

        private List<HotProblemVo> hotProblemVoList;

        public List<HotProblemVo> getHotProblemVoList() {
            return hotProblemVoList;
        }

        /**
         * A common problem, opened by its id.
         */
        public static class HotProblemVo {
            private long id;
            private String title;

            public long getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
