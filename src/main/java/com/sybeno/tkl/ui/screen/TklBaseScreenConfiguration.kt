/*
 * Groups the shared services, rendering objects and UI factories that every TklBaseScreen needs,
 * so that one instance can be passed to each screen.
 */
package com.sybeno.tkl.ui.screen

import com.badlogic.gdx.InputMultiplexer
import com.badlogic.gdx.graphics.g2d.SpriteBatch
import com.badlogic.gdx.utils.viewport.Viewport
import com.sybeno.tkl.service.api.tracking.TrackingService
import com.sybeno.tkl.standard.library.Holder
import com.sybeno.tkl.ui.applink.BackLinkInfo
import com.sybeno.tkl.ui.assets.ResourceManager
import com.sybeno.tkl.ui.assets.ResourceProvider
import com.sybeno.tkl.ui.commons.ButtonFactory
import com.sybeno.tkl.ui.commons.LabelFactory
import com.sybeno.tkl.ui.commons.popups.PopupStack
import com.sybeno.tkl.ui.parentalgate.ParentalGate

class TklBaseScreenConfiguration(
    val contentViewport: Viewport,
    val trackingService: TrackingService,
    val spriteBatch: SpriteBatch,
    val popupStack: PopupStack,
    val resourceManager: ResourceManager,
    val resourceProvider: ResourceProvider,
    val input: InputMultiplexer,
    val labelFactory: LabelFactory,
    val buttonFactory: ButtonFactory,
    val backLinkInfo: Holder<BackLinkInfo>,
    val parentalGate: ParentalGate
)
