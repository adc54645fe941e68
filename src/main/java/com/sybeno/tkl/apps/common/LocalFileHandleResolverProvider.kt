/*
 * Returns a new libGDX LocalFileHandleResolver, so asset paths resolve against local storage
 * rather than internal packaged files.
 */
package com.sybeno.tkl.apps.common

import com.badlogic.gdx.assets.loaders.resolvers.LocalFileHandleResolver

internal object LocalFileHandleResolverProvider : () -> LocalFileHandleResolver {
    override operator fun invoke(): LocalFileHandleResolver = LocalFileHandleResolver()
}
