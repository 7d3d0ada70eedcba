// Stand-in for RongCloud IMKit's IExtensionModule: a type only (the stand-in has no input panel to extend).
package io.rong.imkit;

public interface IExtensionModule {
}
