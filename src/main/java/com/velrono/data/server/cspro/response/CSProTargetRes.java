/*
 * Carries a server response whose data field holds one TargetBean of integer study statistics.
 * These cover counts of knowledge items by state, task counts, study lengths, streak days and a
 * pass rate. BaseRes supplies the shared response fields, and this class adds only the data slot.
 * TargetBean is a plain Serializable holder with one getter and setter per field, except that the
 * two total study length getters rescale the stored value when read.
 */
package com.velrono.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;

import java.io.Serializable;

public class CSProTargetRes extends BaseRes {

    /**
     * Stays null until it is set, and getData returns it as it is, so callers must handle null
     * before reading statistics.
     */
    private TargetBean data;

    public TargetBean getData() {
        return data;
    }

    public void setData(TargetBean data) {
        this.data = data;
    }

    /**
     * Every field is an int that defaults to 0, so a value absent from the source reads as 0 and
     * cannot be told apart from a real zero.
     */
    public static class TargetBean implements Serializable {
        private int avgStudyLength;
        private int continuousStudyDays;
        private int finishKnowledgeCount;
        private int finishTaskCount;
        private int improvingKnowledgeCount;
        /**
         * Kept as a raw int with no boolean accessor, so callers decide which values count as
         * excluded.
         */
        private int isExcludedCategory;
        private int masteryKnowledgeCount;
        private int notMasteredKnowledgeCount;
        private int notStudyKnowledgeCount;
        private int passRate;
        private int studyLength;
        private int targetKnowledgeCount;
        private int targetStudyLength;
        private int totalFinishKnowledgeCount;
        private int totalKnowledgeCount;
        /**
         * Stored exactly as set, and only its getter divides by 60; studyLength, targetStudyLength
         * and avgStudyLength are returned unchanged.
         */
        private int totalStudyLength;
        private int totalTargetStudyLength;
        private int totalTaskCount;

        public int getAvgStudyLength() {
            return avgStudyLength;
        }

        public int getContinuousStudyDays() {
            return continuousStudyDays;
        }

        public int getFinishKnowledgeCount() {
            return finishKnowledgeCount;
        }

        public int getFinishTaskCount() {
            return finishTaskCount;
        }

        public int getImprovingKnowledgeCount() {
            return improvingKnowledgeCount;
        }

        public int getIsExcludedCategory() {
            return isExcludedCategory;
        }

        public int getMasteryKnowledgeCount() {
            return masteryKnowledgeCount;
        }

        public int getNotMasteredKnowledgeCount() {
            return notMasteredKnowledgeCount;
        }

        public int getNotStudyKnowledgeCount() {
            return notStudyKnowledgeCount;
        }

        public int getPassRate() {
            return passRate;
        }

        public int getStudyLength() {
            return studyLength;
        }

        public int getTargetKnowledgeCount() {
            return targetKnowledgeCount;
        }

        public int getTargetStudyLength() {
            return targetStudyLength;
        }

        public int getTotalFinishKnowledgeCount() {
            return totalFinishKnowledgeCount;
        }

        public int getTotalKnowledgeCount() {
            return totalKnowledgeCount;
        }

        /**
         * Integer division truncates toward zero, so a stored 125 reads back as 2 and 59 reads as
         * 0. Calling setTotalStudyLength(x) and then this getter does not return x. Java
         * serialization writes the raw field, so the divided value never replaces the stored one.
         */
        public int getTotalStudyLength() {
            return totalStudyLength / 60;
        }

        /**
         * Uses the same rescaling as getTotalStudyLength: a stored 3600 reads as 60, and -61 reads
         * as -1 because int division truncates toward zero.
         */
        public int getTotalTargetStudyLength() {
            return totalTargetStudyLength / 60;
        }

        public int getTotalTaskCount() {
            return totalTaskCount;
        }

        public void setAvgStudyLength(int avgStudyLength) {
            this.avgStudyLength = avgStudyLength;
        }

        public void setContinuousStudyDays(int continuousStudyDays) {
            this.continuousStudyDays = continuousStudyDays;
        }

        public void setFinishKnowledgeCount(int finishKnowledgeCount) {
            this.finishKnowledgeCount = finishKnowledgeCount;
        }

        public void setFinishTaskCount(int finishTaskCount) {
            this.finishTaskCount = finishTaskCount;
        }

        public void setImprovingKnowledgeCount(int improvingKnowledgeCount) {
            this.improvingKnowledgeCount = improvingKnowledgeCount;
        }

        public void setIsExcludedCategory(int isExcludedCategory) {
            this.isExcludedCategory = isExcludedCategory;
        }

        public void setMasteryKnowledgeCount(int masteryKnowledgeCount) {
            this.masteryKnowledgeCount = masteryKnowledgeCount;
        }

        public void setNotMasteredKnowledgeCount(int notMasteredKnowledgeCount) {
            this.notMasteredKnowledgeCount = notMasteredKnowledgeCount;
        }

        public void setNotStudyKnowledgeCount(int notStudyKnowledgeCount) {
            this.notStudyKnowledgeCount = notStudyKnowledgeCount;
        }

        public void setPassRate(int passRate) {
            this.passRate = passRate;
        }

        public void setStudyLength(int studyLength) {
            this.studyLength = studyLength;
        }

        public void setTargetKnowledgeCount(int targetKnowledgeCount) {
            this.targetKnowledgeCount = targetKnowledgeCount;
        }

        public void setTargetStudyLength(int targetStudyLength) {
            this.targetStudyLength = targetStudyLength;
        }

        public void setTotalFinishKnowledgeCount(int totalFinishKnowledgeCount) {
            this.totalFinishKnowledgeCount = totalFinishKnowledgeCount;
        }

        public void setTotalKnowledgeCount(int totalKnowledgeCount) {
            this.totalKnowledgeCount = totalKnowledgeCount;
        }

        /**
         * Stores the value undivided, so pass the raw amount, not the result of
         * getTotalStudyLength, or a later read divides by 60 a second time.
         */
        public void setTotalStudyLength(int totalStudyLength) {
            this.totalStudyLength = totalStudyLength;
        }

        public void setTotalTargetStudyLength(int totalTargetStudyLength) {
            this.totalTargetStudyLength = totalTargetStudyLength;
        }

        public void setTotalTaskCount(int totalTaskCount) {
            this.totalTaskCount = totalTaskCount;
        }
    }
}
