/*
 * Declares the shared string table as a set of public String fields plus one array, and chooses
 * which language subclass fills them. getInstance() returns the table held in Texts.instance and
 * builds the English one the first time none is stored. setLanguage() records a language code in
 * Texts.language and replaces the table with a newly built one. Both methods write the same static
 * field, so the table in use is always the one that was stored last. Screens should therefore
 * fetch it again instead of keeping it.
 */
package app.chat;

/**
 * The string table: every text the screens show is a field, filled in by StringResources (English)
 * or StringResourcesVi (Vietnamese). The one table and its language are kept in Texts' statics,
 * which Static resets (case 8).
 */
public abstract class Strings extends Texts {
    /**
     * Each field holds one text, is public and writable, and starts as null. Only a subclass
     * constructor fills it, and a subclass that skips a field leaves it null. Some fields come in
     * groups, such as ok and okLabel, or cancel, cancelText and cancelLabel. A table may give them
     * the same words, but they stay separate fields, so a screen reading one is not affected by
     * the others. To add a text, declare it here and assign it in each language subclass.
     */
    public String root, ok, back, clear, login, send, smiley, exit, actions, option, select, yes,
            no, move, rename, addNick, addGroup, add, cancel, delete, moveRename, logout, chat,
            chatRoom, close, register, save, change, config, statusMessage, chatTo, collapseAll,
            media, entertainment, viewNow, saveToPhone, capture, largePhoto, smallPhoto, sendMedia,
            download, detail, textOnly, saveAlt, inbox, sent, saved, forward, refresh, goBack, spy,
            pleaseWait, olaNick, fullName, retypePassword, phone, typeNumberAbove, birthday,
            password, remember, invisible, connecting, noFriendInList, ola, chatting, chatWindow,
            chatRoomLower, yahoo, photos, empty, online, offline, enterNick, enterPassword,
            chatToAlt, invalidNickOrPassword, invalidPassword, confirmExit, onlineBang, offlineBang,
            emptyList, toGroup, toGroupAlt, groupName, timeOut, duplicatedNick, duplicatedGroup,
            nonExistingNick, cannotDeleteGroup, confirmDeleteGroup, confirmDeleteNick,
            confirmMoveNick, changeGroupName, to, newGroupName, confirmLogout, yourMessage,
            chatToGroup, sendToAll, withMessage, newVersionFound, accountLoggedElsewhere,
            notEnoughInfo, noSpaceOrSpecial, groupNameTooShort, nickNoSpecial, nickNoSpace,
            invalidNick, firstCharInvalid, lastCharInvalid, passwordTooShort, passwordMismatch,
            newPasswordMismatch, unknownError, validationInvalid, nickInUse, invalidPhone,
            confirmQuitRoom, connectionFail, gprsWifiError, checkGprs, offlineMessageOf, yahooAlt,
            yahooNick, confirmCloseYahoo, yahooLoggedElsewhere, account, fullNameAlt, phoneNumber,
            passwordAlt, theme, oldPass, newPass, retypePass, statusMessageAlt, roomFull,
            yahooConnectFail, yahooProblem, enterYahooNick, enterOlaNick, enterGroupName,
            enterGroupNameFee, enterYahooNickAlt, enterNickPrompt, quitChatRoom, photoBoxEmpty,
            emptyAlt, confirmDeleteMedia, justSendMedia, withSize, withLength, confirmViewNow,
            olaMayCloseWap, deviceNotSupportOption, captureAndSend, imageCaptureError,
            confirmSendImage, sendSuccess, sendFail, cannotReceiveMorePhoto, expiredPhoto, freeGame,
            emptyBang, captureAlt, noCaptureSupport, gprsWifiProblem, forgetPass, qwertyKeyboard,
            normalKeyboard, on, off, saveSuccess, mediaSentTo, cannotSendSms, sendBySms,
            sendSmsCost, receiverPhone, sendingSmsTo, currentChattingNicks, noCurrentNicks, closed,
            photoLower, photoSaved, onlineOnly, all, show, conference, stopInvite, invite,
            chooseFriends, inviteMode, normalMode, chatGroup, inviteMore, inviteMoreFriends,
            justInvite, toConference, markBuddies, inviteYouConference, alreadyJoined,
            justJoinedConference, denyJoin, acceptJoin, lastChat, newChat, itsDone, lostConnection,
            hide, reconnecting, reconnectSuccess, leftConference, registerSuccess, oops, avatar,
            updateProfile, updateProfileSuccess, editAvatar, editProfile, olaMayClose, olaWillClose,
            deviceNotSupportFunction, chatHistory, viewProfile, addThisNick, chatAt, endOfContent,
            setPermission, canChatWithYou, canSendPicture, canInvite, noAlls, permissionOf,
            oldPasswordInvalid, broadcast, joinRoomFirst, broadcastHelp, room, more, viewPhoto,
            pressEnterView, enterFullInfo, mediaAlt, play, stop, pause, camera, audio, video,
            fromMemory, recordAudio, start, pressStartRecord, recording, recordedSize, withSizeIs,
            deviceNotSupported, cameraAlt, flash, pressStartRecordAlt, cameraNotActive, store,
            functions, utilities, setAvatar, mustSetAvatar, removeAvatar, confirmRemoveAvatar,
            invisibleAlt, available, settings, font, olaFont, systemFont, mustRestart, sound,
            vibrate, playAlt, pairGame, caro, game, gameNotReady, inviteToPlay, ignore, playAlt2,
            withMe, denyPlayGame, quit, replay, replayAlt, inviteReplay, replayRequestSent,
            replayAccepted, replayDeclined, olaMe, homepage, postMe, postMeSms, meMessage,
            meMessageSmsFee, statusMessageHash, follow, confirmListen, stopFollow,
            confirmStopFollow, message, listenRequest, viewMe, groupAlt, otherGroups, createClan,
            replyTo, olaMeDescription, aboutMe, youGot, newMeMessages, notice, normal, attCamera,
            attSound, attVideo, postMeSuccess, unknown, viewPhotoAlt, viewVideo, openVoice,
            openFile, others, graphicEffect, olaFaster, language, vietnam, english, changeAlias,
            moveTo, dependOn, setAliasFor, as, systemRecover, protectAccount, sendOla, sendOlaSms,
            menu, postMeAlt, closeAll, changingServer, startLogin, encrypting, aboutOla, olaVersion,
            developedBy, server, author1, author2, mobile, author3, web, meUrl, author4, graphics,
            author5, author6, author7, supportOla, donateQuestion, thanksSupport, acceptTerms,
            accept, viewTerm, gameHelp, showChatContents, hideChatContents, loserWarning,
            oldVersionGame, fullNameInvalid, cannotSetPermission, noSharingPhoto, cannotAddBuddy,
            groupNameInvalid, accountInactive, accountLocked, spamWarning, invalidPermission,
            noInternetPermission, serverBusy, contentNotFound, actionNotAllowed, copy, paste,
            saving, directConnection, chatToGroupAlt, chatToAll, sendsOne, byOlaChat, yahooCost,
            youWin, tryAgain, congratulations, sorry, price, downloading, fileSize, continueQ,
            receivedOne, clickAndSee, photo, voice, videoAlt, file, whenNewMedia, showNotify,
            addToChatContent, view, viewGroup, isOffline, isOnline, isInvisible, enterUsername,
            enterPasswordAlt, atLeastSix, enterFullname, retypeAbove, yourMobile, enterNumberAbove,
            holdKey, vietnameseTypingMode, pressKey, toTypeVietnamese, lastMessageAt,
            enterOldPassword, enterNewPassword, formatNotSupported, pressLabel, toStart,
            actionLabel, verifyAccount, poorGprs, warning, doYouAgree, sendingWait,
            enterReceiverPhone, typeMeBeforeSending, phoneLockedUntil, lockCost, unlock,
            unlockSuccess, releasedAt, justReleased, viewDetail, memoryProblem, downloadFree,
            verified, notVerified, pictureSize, defaultLabel, small, large, veryLarge,
            mustAllowFiles, cannotAccessFiles, clickToView, notSupportSize, autoChangeTo,
            fileTooLargeOpen, fileLocked, fileTooLargeRead, noRepeatUpload, shuttingDown,
            memoryStickHelp, fileFromMemStick, maximum1MB, maximum2MB, maximum20MB, newsOnline,
            newsOnlineAlt, newsOnlineLower, categories, news, backAlt, forwardAlt, selectVipSymbol,
            buy, vipFeatures, valentineNotActive, copyPage, giveVip, vipSmsOk, cacheMedia,
            saveChatList, saveArchived, rssDescription, openNow, reportBadMedia, like, unlike,
            report, badNick, badStatus, becomeVip, registerVip, giveVipAlt, enterReceiver,
            installInPhone, vietnameseTypingModeAlt, normalTypingMode, defaultVietnamese, fullMode,
            simpleMode, smsSentOk, viewWap, viewNews, endArchive, preview, previewAlt,
            activatedSuccess, activate, days, postMeThird, bookmarkList, bookmark, enterTitle,
            noSpecialTitle, deleteBookmark, deleteAllBookmarks, confirmDeleteAllBookmarks,
            confirmDeleteBookmark, sex, male, female, othersAlt, notGenuine, giftShop, giftLabel,
            friendMustBeOnline, buyAndGive, notEnoughMoney, give, priceLower, toNick, sameVersion,
            sendGiftSuccess, justSendYou, viewMyGifts, viewFriendGifts, viewVipGifts, readMe,
            backLabel, backText, buyPromptText, buyText, cameraError, cameraTitle, cancelLabel,
            cancelText, captureText, signInInvisibleLabel, rememberPasswordLabel, confirm, confirmMessage,
            confirmQuestion, confirmSuffixText, confirmText, counterName, declineText,
            deletedNotice, dialError, errorOpen, errorSecurity, exitText, firstCommandText,
            forgotLabel, greeting, greetingPassword, helpLabel, infoText, infoTitle, inputPrompt,
            labelAbout, labelBack, labelCancel, labelClose, labelExit, labelHelp, labelLogin,
            labelMain, labelOptions, labelSearch, labelSend, labelSettings, labelShare,
            lastCommandText, later, lock, lockedState, loginTitle, settingsSaved, nameSaved,
            newVersionPrefix, notEnoughBalanceText, nothingSelected, notifyTitle, okLabel,
            openAccountLabel, openFeedText, openLinkText, openUrlExitPrompt, openUrlFailed,
            openUrlPrompt, passwordLabel, priceText, primaryLabel, processingText, registerLabel,
            rememberLabel, resolutionDefault, resolutionFirst, resolutionPrefix, resolutionSecond,
            resolutionSwitch, resolutionThird, rotateText, saveText, sendPrompt, sendText,
            sendingText, sentLabel, settingsLabel, signUpLabel, snapshotError, submitLabel,
            toggleMessage, updateLabel, updatePrompt, updateText, updateTitle, uploadingText,
            usernameLabel, versionSeparator, viewContactText, viewFeedText, viewSourceText,
            yahooLabel, defaultTitle;

    /**
     * Game names looked up by game number. The Vietnamese table puts an empty text at index 0 and
     * names at indexes 1 to 3, so index 0 does not stand for a game there.
     */
    public String[] gameNames;

    /**
     * Sets nothing itself, so every field stays null until the subclass constructor body runs
     * after this one returns.
     */
    public Strings() {
        // The subclass fills in the texts.
    }

    /**
     * Returns the current table, creating the English StringResources when none has been stored
     * yet. Every caller then shares that one object until setLanguage stores a different one.
     * Because this method never writes Texts.language, the code recorded there can disagree with
     * the table it returns.
     */
    public static Strings getInstance() {
        // This lazy path does not check Texts.language. A recorded code alone does not select
        // Vietnamese; only setLanguage(1) stores the Vietnamese table.
        if (Texts.instance == null) {
            // Once the table is stored, later calls skip this branch and return the same object.
            Texts.instance = new StringResources();
        }
        // Texts.instance is read back through a cast to Strings. Both stores in this class put a
        // Strings subclass there.
        return (Strings) Texts.instance;
    }

    /**
     * Records the language and builds its table: 1 Vietnamese (StringResourcesVi), any other
     * English; callers read the texts through getInstance() afterwards.
     */
    public void setLanguage(int language) {
        // The code is stored before the table is built. If a table constructor throws,
        // Texts.language already holds the new code while Texts.instance still holds the old
        // table.
        Texts.language = language;
        // Each call builds a new table even when the code is the same, and any value other than 1
        // (0, 2, -1) gives English. References taken from getInstance() before this call still
        // point at the old table, so screens must fetch the table again to show the new language.
        Texts.instance = language == 1 ? new StringResourcesVi() : new StringResources();
    }
}
