// Stand-in for RongCloud IMKit's DefaultExtensionModule: the module the kit registers at init.
package io.rong.imkit;

public class DefaultExtensionModule implements IExtensionModule {
}
