// Stand-in for the Baidu Map SDK's OverlayOptions: the base of the options an overlay is made from.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay create();
}
