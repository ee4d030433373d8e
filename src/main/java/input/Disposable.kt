package input

/** The look of a one-time code field (OtpInput.OtpInputField's otpStyle). */
class Disposable
