package com.sylatro.erjilkns.data.oss;

/**
 * One video file of the object store. A saved favourite has only its id, which is the object key,
 * and the title it was saved with.
 */
public class OssFileInfo {
    private String objectKey;
    private String title;

    public OssFileInfo() {
    }

    public OssFileInfo(String objectKey) {
        this.objectKey = objectKey;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public String getId() {
        return objectKey;
    }

    public void setId(String id) {
        this.objectKey = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The last part of the key, e.g. "2.mp4" for "video/计算机二级/高频考点/2.mp4".
     */
    public String getFileName() {
        return objectKey.substring(objectKey.lastIndexOf('/') + 1);
    }

    /**
     * The title when one is set, else the file name without its extension.
     */
    public String getBaseName() {
        if (title != null) {
            return title;
        }
        String name = getFileName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }
}
