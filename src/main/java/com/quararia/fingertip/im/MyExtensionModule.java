package com.quararia.fingertip.im;

import io.rong.imkit.DefaultExtensionModule;

/** The app's chat extension module, registered in place of the kit's default one. */
public class MyExtensionModule extends DefaultExtensionModule {
}
