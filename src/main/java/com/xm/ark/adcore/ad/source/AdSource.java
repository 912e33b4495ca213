package com.xm.ark.adcore.ad.source;

/** 广告加载器所属的广告源 */
public class AdSource {
}
