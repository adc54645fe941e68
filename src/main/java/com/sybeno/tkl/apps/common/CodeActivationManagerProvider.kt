package com.sybeno.tkl.apps.common

import com.badlogic.gdx.utils.Base64Coder
import com.sybeno.tkl.service.activation.CodeActivationManagerImpl
import com.sybeno.tkl.service.activation.DeviceActivationEventListener

import java.nio.charset.Charset

import org.ooverkommelig.req

class CodeActivationManagerProvider(private val provided: AppsCommonApplicationSgd.Provided, private val sgd: AppsCommonApplicationSgd) : () -> CodeActivationManagerImpl {
    /**
     * The system property tkl.portalBaseUri, when set, gives the web server's address; else
     * portalIdentifier is held Base64-encoded and decoded as UTF-8. decodeLines skips line breaks,
     * and malformed input makes it throw, which fails construction. The listeners are kept in the
     * listed order: theme enabledness, groups of children, then the Firebase forwarder.
     */
    override fun invoke() = CodeActivationManagerImpl(
        application = req(provided.application()),
        webServerUrlPrefix = System.getProperty("tkl.portalBaseUri") ?: String(Base64Coder.decodeLines(req(sgd.portalSgd.portalIdentifier)), Charset.forName("UTF-8")),
        preferencesRepository = req(provided.preferencesRepository()),
        clock = req(provided.clock()),
        changeNativeLanguageService = req(provided.changeNativeLanguageService()),
        changeLearningLanguageService = req(provided.changeLearningLanguageService()),
        automaticActivationOrActiveThemeUpdateListener = req(sgd.closeInitialLanguageChoiceOnAutomaticRegistrationListener),
        deviceIdentifierProvider = req(provided.deviceIdentifierProvider()),
        deviceActivationEventListeners = listOf<DeviceActivationEventListener>(
            req(sgd.themeEnablednessResponseHandler),
            req(sgd.groupsOfChildrenDeviceActivationResponseHandler),
            req(sgd.activationCodeToFirebaseDefaultParameterForwarder)
        ),
        timer = req(provided.timer()),
        refreshDeviceActivationApi = req(sgd.refreshDeviceActionApi)
    )
}
