/*
 * Builds the Vietnamese table in a single constructor pass, assigning one text to each field of
 * the inherited Strings table that it names. Fields it leaves out keep Java's default null, so a
 * field that a screen starts reading has to get a text here as well as in the English table.
 * Strings.setLanguage(1) creates the instance and stores it in Texts.instance. Screens then read
 * these fields through Strings.getInstance().
 */
package app.chat;

/**
 * Vietnamese text table for the app, the one Strings.setLanguage(1) builds. Only the fields that
 * other code reads get a text here; StringResources is the English table with every field.
 * Fragments keep the spaces and case the English table's comments ask for, and names, sizes and
 * the language names stay as they are.
 */
public final class StringResourcesVi
        extends Strings {
    /**
     * Runs after the empty Strings constructor, so each assignment below fills a field that was
     * null until then. The order of the assignments does not matter; the group comments only help
     * a reader find a screen's texts.
     */
    public StringResourcesVi() {
        this.root = "Thư mục gốc";
        // The same words can go into several fields, such as ok and okLabel, or cancel,
        // labelCancel, cancelText and cancelLabel. Each field has its own assignment, so changing
        // one of them leaves the others as they were.
        this.ok = "Đồng ý";
        this.back = "Quay lại";
        this.clear = "Xóa hết";
        this.login = "Đăng nhập";
        this.send = "Gửi";
        this.smiley = "Biểu tượng cảm xúc";
        this.select = "Chọn";
        this.yes = "Có";
        this.no = "Không";
        this.cancel = "Hủy";
        this.delete = "Xóa";
        this.chat = "Trò chuyện";
        this.close = "Đóng";
        this.save = "Lưu";
        this.change = "Đổi";
        this.statusMessage = "Dòng trạng thái";
        this.chatTo = "Trò chuyện với";
        this.collapseAll = "Thu gọn tất cả";
        this.media = "Đa phương tiện";
        this.download = "Tải về";
        this.detail = "Chi tiết";
        this.inbox = "Hộp thư đến";
        this.refresh = "Làm mới";
        this.pleaseWait = "Vui lòng chờ...";
        this.password = "Mật khẩu";
        this.invisible = "Ẩn";
        this.ola = "Ola";
        this.chatWindow = "Khung chat";
        this.yahoo = "Yahoo!";
        this.online = "Trực tuyến";
        this.offline = "Ngoại tuyến";
        this.enterNick = "Hãy nhập nick của bạn!";
        this.enterPassword = "Hãy nhập mật khẩu!";
        this.invalidNickOrPassword = "Nick hoặc mật khẩu không đúng!";
        this.confirmExit = "Bạn có muốn thoát không?";
        this.emptyList = "Danh sách trống";
        // A whole label, so it is capitalised, unlike the lower-case fragment to just below it.
        this.toGroup = "Tới nhóm";
        // A fragment joined between other texts, so it stays lower case.
        this.to = "tới";
        this.yourMessage = "Tin nhắn của bạn";
        this.chatToGroup = "Nhắn tin cho nhóm";
        this.sendToAll = "Gửi cho tất cả";
        // Follows chatToGroup and the group name: "Nhắn tin cho nhóm Friends với nội dung".
        this.withMessage = "với nội dung";
        this.connectionFail = "Kết nối thất bại hoặc có lỗi trong khi kết nối";
        this.theme = "Giao diện";
        this.yahooConnectFail = "Kết nối Yahoo thất bại, Yahoo phải đóng lại ngay";
        this.confirmDeleteMedia = "Bạn có muốn xóa tệp này không?";
        this.confirmViewNow = "Bạn có muốn xem ngay không?";
        this.sendFail = "Gửi thất bại";
        this.on = "BẬT";
        this.off = "TẮT";
        this.noCurrentNicks = "Hiện không có nick nào đang chat, không thể gửi ảnh";
        this.photoSaved = "Ảnh này đã được lưu";
        this.normalMode = "Chế độ thường";
        this.lostConnection = "Mất kết nối tới máy chủ";
        this.registerSuccess = "Chúc mừng, đăng ký thành công";
        this.deviceNotSupportFunction = "Máy của bạn không hỗ trợ chức năng này";
        this.viewProfile = "Xem hồ sơ";
        this.more = "Thêm";
        this.audio = "Âm thanh";
        this.video = "Video";
        this.available = "Sẵn sàng";
        this.settings = "Cài đặt";
        this.font = "Phông chữ";
        this.olaFont = "Phông Ola";
        this.systemFont = "Phông hệ thống";
        this.sound = "Âm thanh";
        this.vibrate = "Rung";
        this.caro = "Cờ caro";
        // Indexed by game number starting at 1. Entry 0 is an empty text, entries 1 to 3 name the
        // games, and entry 2 repeats the caro text. The array keeps four entries so that index 3
        // stays valid.
        this.gameNames = (new String[]{"", "Ghép cặp", "Cờ caro", "Cờ vây"});
        this.replay = "Chơi lại";
        this.homepage = "Trang chủ";
        this.message = "Tin nhắn";
        // Ends on the digit with no trailing space, so any text appended to it has to supply its
        // own separating space.
        this.receivedOne = "Bạn vừa nhận được 1";
        this.replyTo = "Trả lời";
        this.graphicEffect = "Hiệu ứng đồ họa";
        this.language = "Ngôn ngữ";
        this.vietnam = "Việt Nam";
        this.english = "English";
        this.menu = "Menu";
        this.olaVersion = "Phiên bản Ola";
        this.server = "Máy chủ";
        this.web = "Duyệt web";
        this.showChatContents = "Hiện nội dung chat";
        this.groupNameInvalid = "Tên nhóm không hợp lệ";
        this.copy = "Sao chép";
        this.chatToAll = "Nhắn tin cho tất cả";
        this.youWin = "Bạn thắng!!";
        this.tryAgain = "Thử lại nhé!!";
        this.downloading = "Đang tải về...";
        this.photo = "Ảnh";
        this.file = "Tệp";
        this.showNotify = "Hiện hộp thông báo";
        this.view = "Xem";
        this.unlock = "Mở khóa";
        this.memoryProblem = "Có lỗi với bộ nhớ, hãy thử lại";
        this.pictureSize = "Cỡ ảnh";
        this.defaultLabel = "Mặc định";
        // The sizes in these three labels match, in order, the resolutions that
        // StringUtils.getEncodings requests (entries 0 and 1, 2 and 3, 4 and 5) and the
        // resolutionFirst to resolutionThird texts below.
        this.small = "Nhỏ - 160x120";
        this.large = "Lớn - 640x480";
        this.veryLarge = "Rất lớn - 1280x960";
        this.buy = "Mua";
        this.enterTitle = "Nhập tiêu đề";
        this.giftShop = "Cửa hàng quà";
        this.give = "Tặng";
        // Lower-case fragments that sit in the middle of a sentence around a nick. Like the other
        // fragments, they have no space at either end.
        this.toNick = "cho nick";
        this.sendGiftSuccess = "Đã gửi quà thành công cho nick";
        this.justSendYou = "vừa gửi cho bạn";
        this.viewMyGifts = "Xem quà của tôi";
        this.viewVipGifts = "Xem quà VIP";
        this.readMe = "Hướng dẫn";

        // Login form.
        this.loginTitle = "Đăng nhập";
        // Keeps the word Nick untranslated, as enterNick and toNick also do in this table.
        this.usernameLabel = "Nick";
        this.passwordLabel = "Mật khẩu";
        this.yahooLabel = "ID Yahoo";
        // Followed by " Ola" or " Yahoo" in the field titles.
        this.greeting = "Nick của bạn trên";
        this.greetingPassword = "Mật khẩu của bạn trên";
        this.signInInvisibleLabel = "Đăng nhập ẩn";
        this.rememberPasswordLabel = "Nhớ mật khẩu";
        this.okLabel = "Đồng ý";
        this.signUpLabel = "Đăng ký";
        this.forgotLabel = "Quên mật khẩu";
        this.helpLabel = "Trợ giúp";
        this.rememberLabel = "Ghi nhớ";
        this.backLabel = "Quay lại";
        this.settingsLabel = "Cài đặt";
        this.primaryLabel = "Tài khoản chính";
        this.openAccountLabel = "Mở tài khoản";
        this.registerLabel = "Tạo tài khoản";
        this.submitLabel = "Đăng nhập";

        // Item screen menu.
        this.labelHelp = "Trợ giúp";
        this.labelOptions = "Tùy chọn";
        this.labelSettings = "Cài đặt";
        this.labelSearch = "Tìm kiếm";
        this.labelLogin = "Đăng nhập";
        this.labelExit = "Thoát";
        this.labelShare = "Chia sẻ";
        this.labelBack = "Quay lại";
        this.labelMain = "Menu chính";
        this.labelAbout = "Giới thiệu";
        this.labelSend = "Gửi";
        this.labelCancel = "Hủy";
        this.labelClose = "Đóng";

        // Camera capture.
        this.cameraTitle = "Máy ảnh";
        this.captureText = "Chụp";
        // Must differ from captureText: the camera form tells its commands apart by label.
        this.exitText = "Thoát";
        this.cameraError = "Không mở được máy ảnh!";
        this.snapshotError = "Không chụp được ảnh!";
        this.processingText = "Đang xử lý...";
        this.uploadingText = "Đang tải lên...";
        this.backText = "Quay lại";
        this.rotateText = "Xoay";
        this.saveText = "Lưu";
        this.sendText = "Gửi";
        this.cancelText = "Hủy";
        // Built as prefix + size + switch + size, e.g. "Không hỗ trợ độ phân giải: 160x120. Đã
        // chuyển sang mặc định".
        this.resolutionPrefix = "Không hỗ trợ độ phân giải: ";
        // The sizes stay in digits and follow the order of the small, large and veryLarge labels.
        // resolutionDefault is lower case because it ends the sentence that starts after
        // resolutionSwitch.
        this.resolutionFirst = "160x120";
        this.resolutionSecond = "640x480";
        this.resolutionThird = "1280x960";
        this.resolutionSwitch = ". Đã chuyển sang ";
        this.resolutionDefault = "mặc định";

        // Info and update form; the update notice reads "Phiên bản mới phát hành ngày 01/02/2010.
        // Bạn có muốn cập nhật ngay không?".
        this.infoTitle = "Thông tin";
        this.infoText = "Trò chuyện với bạn bè, chia sẻ ảnh và gửi tin nhắn ngay trên điện thoại của bạn.";
        this.updateTitle = "Cập nhật";
        this.updateText = "Đã có phiên bản mới";
        this.updateLabel = "Cập nhật";
        // Has no trailing space, while versionSeparator below has a space on each side. Keep that
        // spacing when editing, because these pieces are joined with the release date and
        // updatePrompt into a single notice.
        this.newVersionPrefix = "Phiên bản mới phát hành ngày";
        this.versionSeparator = " phát hành ngày ";
        // Starts with the period that closes the sentence about the date, so it has to come
        // straight after the date with nothing in between.
        this.updatePrompt = ". Bạn có muốn cập nhật ngay không?";
        this.later = "Để sau";

        // Dialogs and notices.
        this.confirm = "Có";
        this.confirmMessage = "Bạn có chắc muốn tiếp tục không?";
        this.confirmQuestion = "Bạn có muốn dùng vật phẩm này không?";
        // confirm and confirmText hold the same yes text, and declineText holds the matching no.
        // They are fields separate from yes and no above.
        this.confirmText = "Có";
        this.declineText = "Không";
        this.cancelLabel = "Hủy";
        this.notifyTitle = "Lưu cài đặt này?";
        this.inputPrompt = "Nhập tên của bạn:";
        this.nameSaved = "Đã lưu tên của bạn!";
        this.deletedNotice = "Đã xóa!";
        this.dialError = "Không gọi được!";
        this.errorSecurity = "Không được phép truy cập tệp!";
        this.errorOpen = "Không mở được tệp!";
        this.openUrlPrompt = "Bạn có muốn mở liên kết này không?";
        this.openUrlExitPrompt = "Ứng dụng phải đóng lại để mở liên kết này. Bạn có muốn tiếp tục không?";
        this.openUrlFailed = "Không mở được liên kết!";
        this.nothingSelected = "Chưa chọn gì!";
        this.sendPrompt = "Gửi cho những người bạn đã chọn?";
        this.sendingText = "Đang gửi...";
        this.sentLabel = "Đã gửi";
        this.toggleMessage = "Đã lưu cài đặt thông báo";
        this.settingsSaved = "Đã lưu cài đặt";
        this.defaultTitle = "Ola";

        // Item shop; the purchase prompt reads "Bạn có muốn mua Rose, giá: 5$ trừ vào số dư của
        // bạn?".
        this.buyPromptText = "Bạn có muốn mua";
        // Lower case and without punctuation; the colon and the amount are added when the purchase
        // prompt is put together.
        this.priceText = "giá";
        this.confirmSuffixText = "trừ vào số dư của bạn?";
        this.buyText = "Mua";
        this.notEnoughBalanceText = "Số dư của bạn không đủ!";

        // Message lists.
        this.firstCommandText = "Đầu tiên";
        this.lastCommandText = "Cuối cùng";
        this.counterName = "Thêm tin nhắn";
        this.lock = "Khóa";
        // A lower-case state word, unlike lock above, which is the capitalised command text.
        this.lockedState = "đã khóa";
        this.openLinkText = "Mở liên kết";
        this.openFeedText = "Mở bản tin";
        this.viewContactText = "Xem liên hệ";
        this.viewSourceText = "Xem nguồn";
        this.viewFeedText = "Xem bản tin";
    }
}
