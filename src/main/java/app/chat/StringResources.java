/*
 * Supplies English wording for the text fields inherited from Strings; everything is assigned once
 * in the constructor, with no other state or logic. Most assignments are plain literals, but
 * memoryStickHelp is built from ok and entertainment, so it must stay after them, and gameNames is
 * an array. Other classes read these fields through Strings.getInstance(): ChangeServerAction
 * reads pleaseWait, and ConfirmSendAction reads send, cancel, chatToGroup and withMessage. Many
 * texts appear under more than one field name, and each copy is a separate assignment that has to
 * be edited on its own.
 */
package app.chat;

public final class StringResources
        extends Strings {
    /**
     * Runs its assignments in order at construction. Only memoryStickHelp reads fields back,
     * namely ok and entertainment. Reordering other lines changes nothing, but moving either of
     * those two below memoryStickHelp changes its text.
     */
    public StringResources() {
        // Each assignment sets the field of that name declared in Strings; any field not set here
        // keeps whatever Strings gives it.
        this.root = "Root";
        // ok feeds memoryStickHelp, so editing it changes that sentence too; okLabel holds the
        // same text separately and does not follow it.
        this.ok = "OK";
        // The word Back is stored under several fields (back, backAlt, backLabel, labelBack,
        // backText), each set on its own, so rewording the button means editing each field the
        // screens read.
        this.back = "Back";
        this.clear = "Clear";
        this.login = "Login";
        // ConfirmSendAction uses send and cancel as its two dialog button labels, in that order,
        // matched by index to SendCommand and the game's cancel command; swapping these texts
        // would mislabel the buttons.
        this.send = "Send";
        this.smiley = "Smiley";
        this.exit = "Exit";
        this.actions = "Actions";
        this.option = "Option";
        this.select = "Select";
        this.yes = "Yes";
        this.no = "No";
        this.move = "Move";
        this.rename = "Rename";
        this.addNick = "Add Nick";
        this.addGroup = "Add Group";
        this.add = "Add";
        this.cancel = "Cancel";
        this.delete = "Delete";
        this.moveRename = "Move/Rename";
        this.logout = "Logout";

        // Short menu and screen titles, mostly single words with no end punctuation.
        this.chat = "Chat";
        this.chatRoom = "Chat Room";
        this.close = "Close";
        this.register = "Register";
        this.save = "Save";
        this.change = "Change";
        this.config = "Config";
        this.statusMessage = "Status Message";
        this.chatTo = "Chat to";
        this.collapseAll = "Collapse all";

        // entertainment is read back by memoryStickHelp, so its wording also appears inside that
        // help sentence.
        this.media = "Media";
        this.entertainment = "Entertainment";
        this.viewNow = "View now!!";
        this.saveToPhone = "Save to phone";
        this.capture = "Capture";
        this.largePhoto = "Large photo";
        this.smallPhoto = "Small photo";
        this.sendMedia = "Send media";
        this.download = "Download";
        this.detail = "Detail";
        this.textOnly = "Text only";
        // saveAlt repeats save; they are separate fields, so one can change without the other.
        this.saveAlt = "Save";
        this.inbox = "Inbox";
        this.sent = "Sent";
        this.saved = "Saved";
        this.forward = "Forward";
        this.refresh = "Refresh";
        this.goBack = "Go back";
        this.spy = "Spy!";

        // ChangeServerAction passes pleaseWait to Game.showProgress just before asking
        // ChatController to change server, so this is the text shown while that switch runs.
        this.pleaseWait = "Please wait...";
        this.olaNick = "Ola nick";
        this.fullName = "Full name";
        this.retypePassword = "Retype Password";
        this.phone = "Phone";
        this.typeNumberAbove = "Type number above";
        this.birthday = "Birthday";
        this.password = "Password";
        this.remember = "Remember";
        this.invisible = "Invisible";
        this.connecting = "Connecting...";
        this.noFriendInList = "No friend in list";
        String[] tabNames = new String[]{"Friends", "Chatting", "Chat window"};
        this.ola = "Ola";
        this.chatting = "Chatting";
        this.chatWindow = "Chat window";
        this.chatRoomLower = "Chat room";
        this.yahoo = "Yahoo!";

        this.photos = "Photos";
        this.empty = "Empty";
        // online and offline are capitalised single words, while onlineBang and offlineBang are
        // lower case and end with an exclamation mark, so they read as the end of a sentence that
        // starts with other text.
        this.online = "Online";
        this.offline = "Offline";
        this.enterNick = "Enter your nick!";
        this.enterPassword = "Enter password!";
        // chatToAlt repeats chatTo, as toGroupAlt repeats toGroup; keep each pair in step if one
        // is reworded.
        this.chatToAlt = "Chat to";
        this.invalidNickOrPassword = "Invalid nick or password!";
        this.invalidPassword = "Invalid password!";
        this.confirmExit = "Do you want to exit?";
        this.onlineBang = "online!";
        this.offlineBang = "offline!";
        this.emptyList = "Empty list";
        this.toGroup = "To group";
        this.toGroupAlt = "To group";
        this.groupName = "Group name";
        this.timeOut = "Time out, check your GPRS connection, try again later!";
        this.duplicatedNick = "Duplicated nick";
        this.duplicatedGroup = "Duplicated group";
        this.nonExistingNick = "Non-existing nick";
        this.cannotDeleteGroup = "Can not delete a not-empty group";
        // These delete and move prompts have no question mark, unlike confirmLogout and
        // confirmExit, so any mark shown after them has to come from the code that displays them.
        this.confirmDeleteGroup = "Do you want to delete this group";
        this.confirmDeleteNick = "Do you want to delete this nick";
        this.confirmMoveNick = "Do you want to move this nick";
        this.changeGroupName = "Change group name";
        this.to = "to";
        this.newGroupName = "New group name";
        this.confirmLogout = "Do you want to logout?";
        this.yourMessage = "Your message";
        // ConfirmSendAction builds its dialog text as chatToGroup, a space, the group name, a
        // space, then withMessage; for a group named Work it reads Chat to group Work with
        // message. Neither literal carries its own spaces, because the builder adds them.
        this.chatToGroup = "Chat to group";
        this.sendToAll = "Send to all";
        this.withMessage = "with message";
        this.newVersionFound = "New Ola version found, do you want to update?";
        this.accountLoggedElsewhere = "Account is logged in by other one";
        this.notEnoughInfo = "Not enough information!";
        this.noSpaceOrSpecial = "Do not use space and special character!";
        // Minimum lengths are written into the literals themselves, so if the group name or
        // password rules change these texts must be edited to match. The same goes for atLeastSix,
        // which states the password bound as at least 6 where passwordTooShort says more than
        // five.
        this.groupNameTooShort = "Group name must be longer than 4 characters!";
        this.nickNoSpecial = "Nick can not contain special character";
        this.nickNoSpace = "Nick can not contain space";
        this.invalidNick = "Invalid nick";
        this.firstCharInvalid = "First character is invalid";
        this.lastCharInvalid = "Last character is invalid";
        this.passwordTooShort = "Password length must be more than five";
        this.passwordMismatch = "Password and retype password is not matched";
        this.newPasswordMismatch = "New password and retype password is not matched";
        this.unknownError = "Unknow error";
        this.validationInvalid = "Validation number is invalid";
        this.nickInUse = "Your nick is in use or invalid";
        this.invalidPhone = "Invalid phone number";
        this.confirmQuitRoom = "Do you want to quit chat room?";
        this.connectionFail = "Connection fail or there's a error during connecting";
        this.gprsWifiError = "There's a error with GPRS or Wifi connection";
        this.checkGprs = "Check your GPRS connection, visit http://blog.chatapp.example for solutions";
        // Several prompts end mid-sentence with no trailing space or question mark, among them
        // offlineMessageOf, confirmSendImage, sendingSmsTo and permissionOf. Text joined after
        // them has to bring its own leading space.
        this.offlineMessageOf = "Offline message of";
        this.yahooAlt = "Yahoo!";
        this.yahooNick = "Yahoo nick";
        this.confirmCloseYahoo = "Do you want to close Yahoo window?";
        this.yahooLoggedElsewhere = "Yahoo account is logged in by other one";
        this.account = "Account";
        this.fullNameAlt = "Full name";
        this.phoneNumber = "Phone number";
        this.passwordAlt = "Password";
        this.theme = "Theme";
        this.oldPass = "Old pass:";
        this.newPass = "New pass:";
        this.retypePass = "Retype pass:";
        this.statusMessageAlt = "Status message";
        this.roomFull = "Room is full. Only VIP can access. Do you want to become VIP?";
        this.yahooConnectFail = "Yahoo connection is fail, Yahoo must be closed now";
        this.yahooProblem = "There's a problem during connecting with Yahoo";
        this.enterYahooNick = "Enter yahoo nick";

        this.enterOlaNick = "Enter Ola nick";
        this.enterGroupName = "Enter group name";
        // Fees are plain text inside literals such as this one, sendSmsCost, meMessageSmsFee,
        // donateQuestion and lockCost; nothing here computes them, so a price change means editing
        // each string.
        this.enterGroupNameFee = "Enter group name - fee 15.000d";
        this.enterYahooNickAlt = "Enter yahoo nick";
        this.enterNickPrompt = "Enter nick";
        this.quitChatRoom = "quit chat room";
        this.photoBoxEmpty = "Photo box is empty!";
        this.emptyAlt = "Empty";
        this.confirmDeleteMedia = "Do you want to delete this media?";
        this.justSendMedia = "just send a media into your storage";
        this.withSize = "with size:";
        this.withLength = "with length:";
        this.confirmViewNow = "Do you want to view it now?";
        this.olaMayCloseWap = "Ola may be closed when viewing photo by wap browser?";
        this.deviceNotSupportOption = "Your device is not support for this option!";
        this.captureAndSend = "Capture and send";
        this.imageCaptureError = "There's a error with image capturing";
        this.confirmSendImage = "Do you want to send this image to";
        this.sendSuccess = "Send success";
        this.sendFail = "Send fail";
        this.cannotReceiveMorePhoto = "Can not receive more photo!";
        this.expiredPhoto = "Expired photo";
        this.freeGame = "Free Game";
        this.emptyBang = "Empty!";
        this.captureAlt = "Capture";
        this.noCaptureSupport = "Your phone does not support capture. Sorry for this inconvenience";
        this.gprsWifiProblem = "There's a problem with GPRS or Wifi connection";
        this.forgetPass = "Forget pass";
        this.qwertyKeyboard = "Qwerty keyboard";
        this.normalKeyboard = "Normal keyboard";
        this.on = "ON";
        this.off = "OFF";
        this.saveSuccess = "Save success!";
        // mediaSentTo ends with a colon and a space, so a phone number can be appended directly;
        // fileSize, notSupportSize and fileTooLargeRead end the same way.
        this.mediaSentTo = "The Media was sent to this phone number: ";
        this.cannotSendSms = "Can not send SMS";
        this.sendBySms = "Send by SMS";
        // This literal and vietnam contain non-ASCII letters, so the source must be compiled with
        // an encoding that keeps them, such as UTF-8; a mismatched encoding turns them into other
        // characters.
        this.sendSmsCost = "Sending media by SMS will cost 2.000đ. Do you want to continue?";
        this.receiverPhone = "Receiver phonenumber";
        this.sendingSmsTo = "Sending SMS to";
        this.currentChattingNicks = "Current chatting nicks";
        this.noCurrentNicks = "There are no current chatting nick, can not send photo";
        this.closed = "Closed";
        this.photoLower = "photo";
        this.photoSaved = "This photo was saved";
        this.onlineOnly = "Online Only";
        this.all = "All";
        this.show = "Show";

        this.conference = "Conference";
        this.stopInvite = "Stop invite";
        this.invite = "Invite";
        this.chooseFriends = "Choose friends then invite to conference";
        this.inviteMode = "Invite to conference mode";
        this.normalMode = "Normal mode";
        this.chatGroup = "Chat Group";
        this.inviteMore = "Invite more";
        this.inviteMoreFriends = "Invite more friends to conference";
        this.justInvite = "Just invite";
        this.toConference = "to conference";
        this.markBuddies = "You should mark some buddies to invite conference";
        // inviteYouConference, denyJoin, acceptJoin and leftConference start in lower case, so
        // each reads as the rest of a sentence begun by text placed before it. Because none starts
        // with a space, that preceding text must end with one.
        this.inviteYouConference = "invite you to conference";
        this.alreadyJoined = "You already join this conference";
        this.justJoinedConference = "You just join a conference of";
        this.denyJoin = "deny to join this conference";
        this.acceptJoin = "accept to join this conference";
        this.lastChat = "Last Chat";
        this.newChat = "New Chat";
        // The backslash before the apostrophe is a legal but unneeded escape in a Java string. The
        // stored value is It's done, with no backslash, and the same holds for the other escaped
        // apostrophes below.
        this.itsDone = "It\'s done";
        this.lostConnection = "Lost connection to server";
        this.hide = "Hide";
        this.reconnecting = "Reconnecting to server";
        this.reconnectSuccess = "Reconnect to server success";
        this.leftConference = "left the conference";
        this.registerSuccess = "Congratulation, register successs";
        this.oops = "Oops!";
        this.avatar = "Avatar:";
        this.updateProfile = "Update profile";
        this.updateProfileSuccess = "Uupdate profile success";
        this.editAvatar = "Edit avatar";
        this.editProfile = "Edit profile";
        this.olaMayClose = "Ola may be closed, do you want to continue?";
        this.olaWillClose = "Ola will be closed, do you want to continue?";
        this.deviceNotSupportFunction = "Your device dose not support this function";
        this.chatHistory = "Chat history";
        this.viewProfile = "View profile";
        this.addThisNick = "Add this nick";
        this.chatAt = "Chat at";
        this.endOfContent = "End of content, can not load more";
        this.setPermission = "Set permission";
        this.canChatWithYou = "Can chat with you";
        this.canSendPicture = "Can send picture";
        this.canInvite = "Can invite to conference";
        this.noAlls = "No alls";
        this.permissionOf = "Permission of";
        this.oldPasswordInvalid = "Old password is invalid";
        this.broadcast = "Broard cast";
        this.joinRoomFirst = "You should join a room before using this function";
        this.broadcastHelp = "This function help you chat with all member (who use this function too) in a public room";
        this.room = "Room";
        this.more = "More";
        this.viewPhoto = "View photo";
        this.pressEnterView = "Press enter to view";
        this.enterFullInfo = "Please enter full information!";

        this.mediaAlt = "Media";
        this.play = "Play";
        this.stop = "Stop";
        this.pause = "Pause";
        this.camera = "Camera";
        this.audio = "Audio";
        this.video = "Video";
        this.fromMemory = "From memory";
        this.recordAudio = "Record audio";
        this.start = "Start";
        this.pressStartRecord = "Press Start to record";
        this.recording = "Recording... Press Stop to end";
        this.recordedSize = "Size of recorded file is";
        this.withSizeIs = "with size is";
        this.deviceNotSupported = "Your device did not support this function";

        this.cameraAlt = "Camera";
        this.flash = "Flash";
        this.pressStartRecordAlt = "Press Start to record";
        this.cameraNotActive = "The camera did not actived or your device did not support this function";

        this.store = "Store";
        this.functions = "Functions";
        this.utilities = "Utilities";
        this.setAvatar = "Set Avatar";
        this.mustSetAvatar = "You must set avatar from a image";
        this.removeAvatar = "Remove avatar";
        this.confirmRemoveAvatar = "Do you want to remove the avatar?";
        this.invisibleAlt = "Invisible";
        this.available = "Available";

        this.settings = "Settings";
        this.font = "Font";
        this.olaFont = "Ola Font";
        this.systemFont = "System Font";
        this.mustRestart = "You must restart Ola to apply this setting";
        this.sound = "Sound";
        this.vibrate = "Vibrate";

        this.playAlt = "Play";

        this.pairGame = "Pair game";
        this.caro = "Caro";
        this.game = "Game";
        this.gameNotReady = "Game is not ready now";
        this.inviteToPlay = "invite you to play";
        // gameNames is the only array assigned to a field here; entries are picked by index, so
        // reordering them changes which game each index names.
        this.gameNames = (new String[]{"", "Pair game", "Caro game", "Co Vay"});
        this.ignore = "Ignore";
        this.playAlt2 = "Play";
        this.withMe = "with me?";
        this.denyPlayGame = "deny to play game";
        this.quit = "quit";
        this.replay = "Replay";
        this.replayAlt = "Replay";
        this.inviteReplay = "invite you to replay";
        this.replayRequestSent = "Send request to replay game success";
        this.replayAccepted = "Your friend accept to replay game";
        this.replayDeclined = "Your friend didn\'t accept to replay game";

        this.olaMe = "Ola Me";
        this.homepage = "Homepage";
        this.postMe = "Post Me";
        this.postMeSms = "Post Me SMS";
        this.meMessage = "ME mesage";
        this.meMessageSmsFee = "ME mesage by SMS - fee 500d";
        this.statusMessageHash = "Status Message(#)";
        this.follow = "Follow";
        this.confirmListen = "Do you want to listen messages from this nick";
        this.stopFollow = "Stop follow";
        this.confirmStopFollow = "Do you want to stop following this nick";
        this.message = "Message";
        this.listenRequest = "request to listen messages from you, do you agree?";
        this.viewMe = "View ME";
        this.groupAlt = "Group";
        this.otherGroups = "Other groups";
        this.createClan = "Create clan";
        this.replyTo = "Reply to";
        this.olaMeDescription = "Ola ME - Share out loud. You could listen and share status to the followers. Web version at http://me.chatapp.example";
        this.aboutMe = "About ME";
        this.youGot = "You got";
        this.newMeMessages = "new ME message(s)";
        this.notice = "Notice";
        this.normal = "Normal";
        this.attCamera = "Att. camera";
        this.attSound = "Att. Sound";
        this.attVideo = "Att. Video";
        this.postMeSuccess = "Post ME message success";

        this.unknown = "Unknown";
        this.viewPhotoAlt = "View Photo";
        this.viewVideo = "View Video";
        this.openVoice = "Open Voice";
        this.openFile = "Open File";
        this.others = "Others";

        this.graphicEffect = "Graphic effect";
        this.olaFaster = "Ola will run faster if you turn off this effect";
        this.language = "Language";

        this.vietnam = "Việt Nam";
        this.english = "English";
        this.changeAlias = "Change alias";
        this.moveTo = "Move to";
        this.dependOn = "Depend on";
        this.setAliasFor = "Set alias for";
        this.as = "As";

        this.systemRecover = "System will help you recover your password. Please type your Ola nick";
        this.protectAccount = "Help you protect your account. Please type your Ola nick";

        this.sendOla = "Send Ola";
        this.sendOlaSms = "Send Ola to your friend by SMS?";
        this.menu = "Menu";
        this.postMeAlt = "Post ME";
        this.closeAll = "Close all";
        this.changingServer = "Changing server...";
        this.startLogin = "Start login...";
        this.encrypting = "Encrypting data...";
        this.aboutOla = "About Ola";
        this.olaVersion = "Ola version";
        this.developedBy = "is developed by Example Studio (http://www.studio.example).";
        this.server = "Server";
        this.author1 = "John Doe";
        this.author2 = "Jane Roe";
        this.mobile = "Mobile";
        this.author3 = "Alex Smith";
        this.web = "Web";
        this.meUrl = "http://me.chatapp.example";
        this.author4 = "Sam Jones";
        this.graphics = "Graphics";
        this.author5 = "Chris Brown";
        this.author6 = "Pat Green";
        this.author7 = "Robin White";
        this.supportOla = "Support Ola";
        this.donateQuestion = "Do you agree to donate 15.000d? Your idea";
        this.thanksSupport = "Thanks for your support. Ola will be developed stronger by your support";
        this.acceptTerms = "Do you accept with term and conditions of Ola at http://term.chatapp.example?";
        this.accept = "Acept";
        this.viewTerm = "View term";
        this.gameHelp = "Use num 2-4-6-8 to move, 5 to fire, # to hide Game and * to on/off message showing";
        this.showChatContents = "Show chat contents";
        this.hideChatContents = "Hide chat contents";
        this.loserWarning = "Your will be loser if this game is not finished";
        this.oldVersionGame = "is using old Ola version, so he(she) can not play game with you";
        this.fullNameInvalid = "Full name is invalid";
        this.cannotSetPermission = "Can not set permission";
        this.noSharingPhoto = "No sharing photo";
        this.cannotAddBuddy = "Can not add buddy to this group";
        this.groupNameInvalid = "Group name is invalid";

        this.accountInactive = "This account is inactivated";
        this.accountLocked = "This account is locked";
        this.spamWarning = "SPAM: Don\'t repeating the same actions so fast";
        this.invalidPermission = "Invalid permission";
        this.noInternetPermission = "The phone have no permission to connect internet or do something else";
        this.serverBusy = "Server is busy now, please try again later";
        this.contentNotFound = "Content not found";
        this.actionNotAllowed = "This action is not allowed";

        this.copy = "Copy";
        this.paste = "Paste";
        this.saving = "Saving...";
        this.directConnection = "Direct connection";
        this.chatToGroupAlt = "Chat to group";
        this.chatToAll = "Chat to all";
        // sendsOne and the field after it keep spaces at both ends inside the literal, so they can
        // sit between other words when concatenated; trimming them would run the words together.
        this.sendsOne = " sends 1 ";
        this.byOlaChat = " by Ola Chat ";
        this.yahooCost = "Using Yahoo cost more GPRS. Do you agree?";

        this.youWin = "You win!!";
        this.tryAgain = "Try again!!";
        this.congratulations = "Congratulation!!";
        this.sorry = "So sorry!!";
        this.price = "Price";
        this.downloading = "Downloading...";

        this.fileSize = "File size: ";
        this.continueQ = "Continue?";
        this.receivedOne = "You\'ve just received 1";
        this.clickAndSee = "Click and see!";

        this.photo = "Photo";
        this.voice = "Voice";
        this.videoAlt = "Video";
        this.file = "File";

        this.whenNewMedia = "When you got new Media";
        this.showNotify = "Show notify dialog";
        this.addToChatContent = "Add to chat content";

        this.view = "View";
        this.viewGroup = "View group";

        this.isOffline = "is offline";
        this.isOnline = "is online";
        this.isInvisible = "is invisible";

        // These input hints repeat earlier prompts in a different form; enterPasswordAlt, for
        // example, has the text of enterPassword without its exclamation mark. The two are set
        // separately.
        this.enterUsername = "Enter username";
        this.enterPasswordAlt = "Enter password";
        this.atLeastSix = "At least 6 characters";
        this.enterFullname = "Enter fullname";
        this.retypeAbove = "Re-type password above";
        this.yourMobile = "Your mobile phone";
        this.enterNumberAbove = "Enter number above";
        this.holdKey = "Hold key";
        // Starts with a colon and a space, so it sits right after whatever follows holdKey with no
        // space of its own in between.
        this.vietnameseTypingMode = ": Vietnamese typing mode";
        this.pressKey = "Press key";
        this.toTypeVietnamese = "to type Vietnamese";

        this.lastMessageAt = "Last message at";
        this.enterOldPassword = "Enter old password";
        this.enterNewPassword = "Enter new password";

        this.formatNotSupported = "Your phone does not support this format.";
        this.pressLabel = "Press";
        this.toStart = "to start.";
        this.actionLabel = "Action";
        this.verifyAccount = "Verify account";
        this.poorGprs = "Poor GPRS! Cannot sign in Yahoo. Try later!";
        this.warning = "Warning";
        this.doYouAgree = "Do you agree?";
        this.sendingWait = "Sending. Please wait!!";
        this.enterReceiverPhone = "Please enter the phone number of receiver.";
        this.typeMeBeforeSending = "Type your ME message before sending.";

        // lockCost and releasedAt begin with a period and a space, so the text placed before each
        // must end without punctuation of its own or the sentence gets two stops.
        this.phoneLockedUntil = "Your phone is locked until";
        this.lockCost = ". Cost 15000d to unlock your phone now";
        this.unlock = "Unlock";
        this.unlockSuccess = "Unlock success";
        this.releasedAt = ". Your phone will be released at";
        this.justReleased = "Just released";
        this.viewDetail = "View Detail";

        this.memoryProblem = "There\'s a problem with memory, try again";
        this.downloadFree = "Download for FREE a lot of interesting games and applications. Moreover, chance to win many many VALUABLE rewards from system.";
        this.verified = "Verified";
        this.notVerified = "Not verified";
        this.pictureSize = "Picture size";
        this.defaultLabel = "Default";
        // The sizes in small, large and veryLarge repeat resolutionFirst, resolutionSecond and
        // resolutionThird; the two sets are separate literals and must be changed together to stay
        // consistent.
        this.small = "Small - 160x120";
        this.large = "Large - 640x480";
        this.veryLarge = "Very Large - 1280x960";
        this.mustAllowFiles = "You must allow application access your files. Choose \"Allow\" or \"Yes\" when popup alert";
        this.cannotAccessFiles = "Cannot access your files";
        this.clickToView = "Click to view...";
        this.notSupportSize = "Not support size: ";
        this.autoChangeTo = ". Auto change to: ";
        this.fileTooLargeOpen = "File too large. Cannot open it.";
        this.fileLocked = "File is locked. Cannot read from memory.";
        this.fileTooLargeRead = "File is too large. Cannot read from memory. File size is: ";
        this.noRepeatUpload = "Do not allow to upload the same file to system in many times. Spam action will be loked!";
        this.shuttingDown = "Shutting down. Please wait...";
        // Built from ok and entertainment, which must already be assigned; with the values above
        // it reads Press OK to open Entertainment. Select Application section to download,
        // followed by the rest of the literal. Moving this line above either field would make it
        // use whatever that field held before.
        this.memoryStickHelp = new StringBuffer("Press ").append(this.ok).append(" to open ").append(this.entertainment).append(". Select Application section to download Ola support memory stick.").toString();
        this.fileFromMemStick = "File from Mem. stick";

        this.maximum1MB = "Maximum 1MB";
        this.maximum2MB = "Maximum 2MB";
        this.maximum20MB = "Maximum 20MB";

        this.newsOnline = "NEWS Online";
        this.newsOnlineAlt = "NEWS Online";
        this.newsOnlineLower = "Newsonline";
        this.categories = "Categories";
        this.news = "News";
        this.backAlt = "Back";
        this.forwardAlt = "Forward";
        this.selectVipSymbol = "Select a VIP symbol for";
        this.buy = "Buy";
        this.vipFeatures = "Features for VIP only. Do you want to buy VIP?";
        this.valentineNotActive = "Ola Valentine is not activated. Do you want to activate?";
        this.copyPage = "Copy this page";
        this.giveVip = "Give VIP";
        this.vipSmsOk = "Sent SMS to register VIP Ok. Thanks for using this service";
        this.cacheMedia = "Cache Media";
        this.saveChatList = "Save chatting list";
        this.saveArchived = "Save archived message";
        this.rssDescription = "RSS - Read news on many famous Online news papers. Maximize saving GPRS cost.";
        this.openNow = "Open now";
        this.reportBadMedia = "Report bad Media";
        this.like = "Like";
        this.unlike = "Unlike";
        this.report = "Report";
        this.badNick = "Bad nick";
        this.badStatus = "Bad status";
        this.becomeVip = "Become VIP";
        this.registerVip = "Register VIP";
        this.giveVipAlt = "Give VIP";
        this.enterReceiver = "Enter Receiver";
        this.installInPhone = "You shound install Ola in Phone memory (not in memory stick) in order for Ola runs better";
        this.vietnameseTypingModeAlt = "Vietnamese typing mode";
        this.normalTypingMode = "Nornal typing mode";
        this.defaultVietnamese = "Default Vietnamese";
        this.fullMode = "Full mode";
        this.simpleMode = "Simple mode";
        this.smsSentOk = "SMS is sent Ok.";
        this.viewWap = "View WAP";
        this.viewNews = "View NEWS";
        this.endArchive = "End archive messages!";
        this.preview = "Preview";
        this.previewAlt = "Preview";
        this.activatedSuccess = "Activated success!";
        this.activate = "Activate";
        this.days = "days";
        this.postMeThird = "Post ME";
        this.bookmarkList = "Bookmark list";
        this.bookmark = "Bookmark";
        this.enterTitle = "Enter title";
        this.noSpecialTitle = "No special character in title";
        this.deleteBookmark = "Del bookmark";
        this.deleteAllBookmarks = "Del all bookmarks";
        this.confirmDeleteAllBookmarks = "Do you want to delete all bookmarks?";
        this.confirmDeleteBookmark = "Do you want to delete this bookmark?";
        this.sex = "Sex";
        this.male = "Male";
        this.female = "Female";
        this.othersAlt = "Others";
        this.notGenuine = "Warning! You\'re not using genuine version of Ola. Do you want to download Ola?";
        this.giftShop = "Gift Shop";
        this.giftLabel = "--Gift--";
        this.friendMustBeOnline = "Your friend must be online!";
        this.buyAndGive = "Buy&Give";
        this.notEnoughMoney = "Not enough money!";
        this.give = "Give";
        this.priceLower = "price";
        this.toNick = "to nick";
        this.sameVersion = "Your friend must use the same Ola version like you!";
        this.sendGiftSuccess = "Send gift success to nick";
        this.justSendYou = "just send you";
        this.viewMyGifts = "View my gifts";
        this.viewFriendGifts = "View friend gifts";
        this.viewVipGifts = "View VIP Gifts";
        this.readMe = "Read me";

        // Login form.
        this.loginTitle = "Login";
        // Several login labels repeat earlier texts, such as loginTitle and login, or
        // passwordLabel and password; each is its own field, so changing one leaves the other as
        // it was.
        this.usernameLabel = "Nick";
        this.passwordLabel = "Password";
        this.yahooLabel = "Yahoo ID";
        // Followed by " Ola" or " Yahoo" in the field titles.
        this.greeting = "Your nick on";
        // Shaped like greeting, with no trailing space, so any word added after it must start with
        // a space.
        this.greetingPassword = "Your password on";
        this.signInInvisibleLabel = "Sign in invisible";
        this.rememberPasswordLabel = "Remember password";
        this.okLabel = "OK";
        this.signUpLabel = "Sign up";
        this.forgotLabel = "Forgot password";
        this.helpLabel = "Help";
        this.rememberLabel = "Remember me";
        this.backLabel = "Back";
        this.settingsLabel = "Settings";
        this.primaryLabel = "Main account";
        this.openAccountLabel = "Open account";
        this.registerLabel = "Register";
        this.submitLabel = "Sign in";

        // Item screen menu.
        this.labelHelp = "Help";
        this.labelOptions = "Options";
        this.labelSettings = "Settings";
        this.labelSearch = "Search";
        this.labelLogin = "Login";
        this.labelExit = "Exit";
        this.labelShare = "Share";
        this.labelBack = "Back";
        this.labelMain = "Main menu";
        this.labelAbout = "About";
        this.labelSend = "Send";
        this.labelCancel = "Cancel";
        this.labelClose = "Close";

        // Camera capture.
        this.cameraTitle = "Camera";
        // captureText matches capture and captureAlt; exitText must differ from it, so any new
        // capture label needs checking against exitText.
        this.captureText = "Capture";
        // Must differ from captureText: the camera form tells its commands apart by label.
        this.exitText = "Exit";
        this.cameraError = "Cannot open the camera!";
        this.snapshotError = "Cannot take the photo!";
        this.processingText = "Processing...";
        this.uploadingText = "Uploading...";
        this.backText = "Back";
        this.rotateText = "Rotate";
        this.saveText = "Save";
        this.sendText = "Send";
        this.cancelText = "Cancel";
        // Built as prefix + size + switch + size, e.g. "Resolution not supported: 160x120.
        // Switched to default".
        this.resolutionPrefix = "Resolution not supported: ";
        this.resolutionFirst = "160x120";
        this.resolutionSecond = "640x480";
        this.resolutionThird = "1280x960";
        this.resolutionSwitch = ". Switched to ";
        this.resolutionDefault = "default";

        // Info and update form; the update notice reads "New version released on 01/02/2010. Do
        // you want to update now?".
        this.infoTitle = "Information";
        this.infoText = "Chat with your friends, share photos and send messages from your phone.";
        this.updateTitle = "Update";
        this.updateText = "A new version is available";
        this.updateLabel = "Update";
        this.newVersionPrefix = "New version released on";
        this.versionSeparator = " released on ";
        this.updatePrompt = ". Do you want to update now?";
        this.later = "Later";

        // Dialogs and notices.
        this.confirm = "Yes";
        this.confirmMessage = "Are you sure you want to continue?";
        this.confirmQuestion = "Do you want to use this item?";
        this.confirmText = "Yes";
        this.declineText = "No";
        this.cancelLabel = "Cancel";
        this.notifyTitle = "Save this setting?";
        this.inputPrompt = "Enter your name:";
        this.nameSaved = "Your name has been saved!";
        this.deletedNotice = "Deleted!";
        this.dialError = "Cannot make the call!";
        this.errorSecurity = "Access to the file was denied!";
        this.errorOpen = "Cannot open the file!";
        this.openUrlPrompt = "Do you want to open this link?";
        this.openUrlExitPrompt = "The application must close to open this link. Do you want to continue?";
        this.openUrlFailed = "Cannot open the link!";
        this.nothingSelected = "Nothing selected!";
        this.sendPrompt = "Send to the selected friends?";
        this.sendingText = "Sending...";
        this.sentLabel = "Sent";
        this.toggleMessage = "Notification setting saved";
        this.settingsSaved = "Settings saved";
        this.defaultTitle = "Ola";

        // Item shop; the purchase prompt reads "Do you want to buy Rose, price: 5$ from your
        // balance?".
        this.buyPromptText = "Do you want to buy";
        this.priceText = "price";
        this.confirmSuffixText = "from your balance?";
        this.buyText = "Buy";
        this.notEnoughBalanceText = "Your balance is not enough!";

        // Message lists.
        this.firstCommandText = "First";
        this.lastCommandText = "Last";
        this.counterName = "More messages";
        this.lock = "Lock";
        this.lockedState = "locked";
        this.openLinkText = "Open link";
        this.openFeedText = "Open feed";
        this.viewContactText = "View contact";
        this.viewSourceText = "View source";
        this.viewFeedText = "View feed";
    }
}
