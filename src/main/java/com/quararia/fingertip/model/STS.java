package com.quararia.fingertip.model;

/** Temporary credentials for the file host (Aliyun OSS) and the bucket they open. */
public class STS {
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String bucketName;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getBucketName() {
        return bucketName;
    }
}
