// Stand-in for RongCloud IMKit's IExtensionModule: a type only (the stand-in's input has no plugin panel to extend).
package io.rong.imkit;

public interface IExtensionModule {
}
