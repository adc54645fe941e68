package com.sybeno.tkl.androidcommon.common.di.main

import android.content.res.XmlResourceParser
import com.badlogic.gdx.backends.android.AndroidApplication
import com.sybeno.teachkidslanguage.androidcommon.tklfree.R

/**
 * The caller should close the returned parser when done with it.
 */
internal fun resolvePlayStoreParameterXmlResourceParser(application: AndroidApplication): XmlResourceParser = application.resources.getXml(R.xml.app_store)
