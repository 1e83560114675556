/*
 * Models the oral homework detail response: a text body plus two attachment lists, one for images
 * and videos and one for audio. The outer response holds a single OralHomework, and every level
 * has getters only, so this class is used to read values, never to set them. Image and video
 * entries carry no fields at all, while audio entries carry just a file address.
 */
package net.ralrivel.crystal.modules.task.vo;

import java.util.List;

import net.ralrivel.crystal.http.BaseResponseObj;

/**
 * 口语作业详情
 */
public class TaskOralVO extends BaseResponseObj {

    private OralHomework oralHomework;

    public OralHomework getOralHomework() {
        return oralHomework;
    }

    public static class OralHomework {
        /**
         * 作业内容
         */
        private String content;
        /**
         * 图片、视频附件
         */
        private List<AttachList> attachList;
        /**
         * 音频附件
         */
        private List<AudioList> audioList;

        public String getContent() {
            return content;
        }

        public List<AttachList> getAttachList() {
            return attachList;
        }

        public List<AudioList> getAudioList() {
            return audioList;
        }

        /**
         * 图片、视频附件（页面只按条数展示）
         */
        public static class AttachList {
        }

        public static class AudioList {
            /**
             * 音频地址
             */
            private String fileUrl;

            public String getFileUrl() {
                return fileUrl;
            }
        }
    }
}
