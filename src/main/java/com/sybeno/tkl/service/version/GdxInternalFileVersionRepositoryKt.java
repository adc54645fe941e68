/*
 * Fixes, at class load, the name of the version text file and the charset used with it.
 */
package com.sybeno.tkl.service.version;

public abstract class GdxInternalFileVersionRepositoryKt {
   static final String VERSION_ENCODING_NAME;
   static final String VERSION_FILENAME;

   static {
      VERSION_ENCODING_NAME = "UTF-8";
      VERSION_FILENAME = "version.txt";
   }
}
