package com.lorlanex.android.tiku.model;

import java.util.List;

/**
 * A mock exam event: its rules and its subjects, each a paper taken at a set time once signed up.
 */
public class TenThousandExamModel {

    public long id;
    public String name;
    public String rule;
    public List<MockExam> mock_subject_list;

    public static class MockExam {
        public long id;
        public long mock_exam_id;
        public String name;
        public int second_category;
        public int category_id;
        public long paper_id;
        public long course_id;
        public long start_time;
        public long end_time;
        /** 1 once the user has signed up. */
        public int apply_status;

        /** 0 before the exam, 1 while it is on, 2 after it. */
        public int status(long now) {
            // Both bounds count as on, so now equal to start_time or end_time gives 1; now must
            // use the same unit as those times.
            return now < start_time ? 0 : now <= end_time ? 1 : 2;
        }
    }
}
