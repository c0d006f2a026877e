package de.melrera.android.octoapp;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class id {
        public static final int AddCommandCaptionHeadline=0x7f0b0049;
        public static final int AddCommandColorButton=0x7f0b004d;
        public static final int AddCommandColorLabel=0x7f0b004c;
        public static final int AddCommandGCodeHeadline=0x7f0b004e;
        public static final int AddCommandGcodeValue=0x7f0b004f;
        public static final int AddCommandNameLabel=0x7f0b004a;
        public static final int AddCommandNameValue=0x7f0b004b;
        public static final int AddPrinterButton=0x7f0b0122;
        public static final int AddPrinterFragmentAdvancedToggleWrapper=0x7f0b0072;
        public static final int AddPrinterFragmentAdvancedWrapper=0x7f0b0071;
        public static final int AddPrinterFragmentApiKey=0x7f0b006f;
        public static final int AddPrinterFragmentDescription=0x7f0b006d;
        public static final int AddPrinterFragmentHeadline=0x7f0b006c;
        public static final int AddPrinterFragmentIP=0x7f0b006e;
        public static final int AddPrinterFragmentName=0x7f0b0070;
        public static final int AddPrinterFragmentPort=0x7f0b0076;
        public static final int AddPrinterFragmentTestHeadline=0x7f0b0077;
        public static final int AddPrinterFragmentToggleAdvancedIcon=0x7f0b0073;
        public static final int AddPrinterFragmentToggleAdvancedLine=0x7f0b0075;
        public static final int AddPrinterFragmentToggleAdvancedText=0x7f0b0074;
        public static final int AddPrinterTestFragmentInfoText=0x7f0b0079;
        public static final int AddPrinterTutorialButtonBack=0x7f0b0055;
        public static final int AddPrinterTutorialButtonFinish=0x7f0b0056;
        public static final int AddPrinterTutorialButtonNext=0x7f0b0054;
        public static final int AddPrinterTutorialButtonSkip=0x7f0b0053;
        public static final int AddPrinterTutorialButtonWrapper=0x7f0b0052;
        public static final int AddPrinterTutorialVideoView=0x7f0b0050;
        public static final int AvailablePrintersListView=0x7f0b0121;
        public static final int AvailablePrintersMoreButton=0x7f0b011e;
        public static final int AvailablePrintersMoreIcon=0x7f0b011f;
        public static final int AvailablePrintersWrapper=0x7f0b0120;
        public static final int CardFileListItem=0x7f0b0067;
        public static final int CardFileListItemDetails=0x7f0b006a;
        public static final int CardFileListItemImage=0x7f0b0068;
        public static final int CardFileListItemName=0x7f0b0069;
        public static final int CardFileListItemOverflow=0x7f0b006b;
        public static final int CardMovementCOntrolsXYAxisHeadline=0x7f0b00c4;
        public static final int CardMovementCOntrolsZAxisHeadline=0x7f0b00ca;
        public static final int CardMovementControlsExtrude=0x7f0b00d6;
        public static final int CardMovementControlsExtrudeHeadline=0x7f0b00d7;
        public static final int CardMovementControlsSpeed=0x7f0b00ce;
        public static final int CardMovementControlsSpeedHeadline=0x7f0b00cf;
        public static final int CardMovementControlsSpeedSeekBar=0x7f0b00d5;
        public static final int CardMovementControlsSpeedText01=0x7f0b00d1;
        public static final int CardMovementControlsSpeedText1=0x7f0b00d2;
        public static final int CardMovementControlsSpeedText10=0x7f0b00d3;
        public static final int CardMovementControlsSpeedText100=0x7f0b00d4;
        public static final int CardMovementControlsSpeedTextWrapper=0x7f0b00d0;
        public static final int CardMovementControlsXYAxis=0x7f0b00c3;
        public static final int CardMovementPreview=0x7f0b00bb;
        public static final int CardStatusOverview=0x7f0b00db;
        public static final int CardStatusOverviewProHint=0x7f0b0082;
        public static final int CardSummaryHeadline=0x7f0b00dc;
        public static final int CardSystemControls=0x7f0b00e7;
        public static final int CardSystemControlsHeadline=0x7f0b00e8;
        public static final int CardTemperatureExtruder=0x7f0b00ee;
        public static final int CardTemperatureGraph=0x7f0b00ec;
        public static final int CardTemperatureHeatbed=0x7f0b00ed;
        public static final int ColorPicker=0x7f0b0091;
        public static final int CommandsFanOffButton=0x7f0b0102;
        public static final int CommandsFanOnButton=0x7f0b0103;
        public static final int CommandsMotorsOffButton=0x7f0b0101;
        public static final int ConnectionErrorApiText=0x7f0b009e;
        public static final int ConnectionErrorHeadline=0x7f0b009c;
        public static final int ConnectionErrorIcon=0x7f0b009b;
        public static final int ConnectionErrorIpText=0x7f0b009d;
        public static final int ConnectionErrorSettingsButton=0x7f0b009f;
        public static final int ContentContainer=0x7f0b0064;
        public static final int ControlButtonExtrude=0x7f0b00d9;
        public static final int ControlButtonReboot=0x7f0b00ea;
        public static final int ControlButtonRestartOctoPrint=0x7f0b00e9;
        public static final int ControlButtonRetract=0x7f0b00da;
        public static final int ControlButtonShutdown=0x7f0b00eb;
        public static final int ControlButtonXMinus=0x7f0b00c6;
        public static final int ControlButtonXPlus=0x7f0b00c8;
        public static final int ControlButtonXYHome=0x7f0b00c7;
        public static final int ControlButtonYMinus=0x7f0b00c5;
        public static final int ControlButtonYPlus=0x7f0b00c9;
        public static final int ControlButtonZHome=0x7f0b00cc;
        public static final int ControlButtonZMinus=0x7f0b00cd;
        public static final int ControlButtonZPlus=0x7f0b00cb;
        public static final int CurrentPrintCancelButton=0x7f0b0080;
        public static final int CurrentPrintControlWrapper=0x7f0b007f;
        public static final int CurrentPrintDetailsWrapper=0x7f0b007e;
        public static final int CurrentPrintFileLabel=0x7f0b008a;
        public static final int CurrentPrintFileValue=0x7f0b008b;
        public static final int CurrentPrintInfoButton=0x7f0b007b;
        public static final int CurrentPrintPauseResumeButton=0x7f0b0081;
        public static final int CurrentPrintPercentage=0x7f0b007c;
        public static final int CurrentPrintProgressBar=0x7f0b007d;
        public static final int CurrentPrintSliderWrapper=0x7f0b007a;
        public static final int CurrentPrintSnapshot=0x7f0b0085;
        public static final int CurrentPrintSnapshotHeadline=0x7f0b0084;
        public static final int CurrentPrintSnapshotWrapper=0x7f0b0083;
        public static final int CurrentPrintStateHeadline=0x7f0b0087;
        public static final int CurrentPrintStateLabel=0x7f0b0088;
        public static final int CurrentPrintStateValue=0x7f0b0089;
        public static final int CurrentPrintStateWrapper=0x7f0b0086;
        public static final int CurrentPrintTimeHeadline=0x7f0b008d;
        public static final int CurrentPrintTimeOfLabels=0x7f0b008f;
        public static final int CurrentPrintTimeRemaining=0x7f0b008e;
        public static final int CurrentPrintTimeTotal=0x7f0b0090;
        public static final int CurrentPrintTimeWrapper=0x7f0b008c;
        public static final int CurrentPrinterIPLabel=0x7f0b011a;
        public static final int CurrentPrinterIPValue=0x7f0b011b;
        public static final int CurrentPrinterImage=0x7f0b0118;
        public static final int CurrentPrinterName=0x7f0b0119;
        public static final int CurrentPrinterStateLabel=0x7f0b011c;
        public static final int CurrentPrinterStateValue=0x7f0b011d;
        public static final int CurrentPrinterWrapper=0x7f0b0117;
        public static final int CustomCommandsOctoDroidContainer=0x7f0b00f9;
        public static final int CustomCommandsOctoDroidDeleteHint=0x7f0b00fb;
        public static final int CustomCommandsOctoDroidHint=0x7f0b00fa;
        public static final int CustomCommandsOctoDroidWrapper=0x7f0b00f8;
        public static final int DialogNotificationFrequencyDescription=0x7f0b0097;
        public static final int DialogNotificationFrequencySeekbar=0x7f0b009a;
        public static final int DialogNotificationFrequencySeekbarWrapper=0x7f0b0099;
        public static final int DialogNotificationFrequencyValue=0x7f0b0098;
        public static final int ExtrusionLengthTextView=0x7f0b00d8;
        public static final int FeedbackDialogDescription=0x7f0b0093;
        public static final int FeedbackDialogFeedbackButton=0x7f0b0094;
        public static final int FeedbackDialogHeadline=0x7f0b0092;
        public static final int FeedbackDialogMail=0x7f0b0096;
        public static final int FeedbackDialogRateAppButton=0x7f0b0095;
        public static final int FilelistProgressBar=0x7f0b00a1;
        public static final int FilelistRecyclerView=0x7f0b00a2;
        public static final int GCodeDetails3DContainer=0x7f0b0058;
        public static final int GCodeDetailsFileDownloadProgressBar=0x7f0b005d;
        public static final int GCodeDetailsFileDownloadProgressText=0x7f0b005e;
        public static final int GCodeDetailsFileDownloadStatus=0x7f0b005f;
        public static final int GCodeDetailsFileDownloadWrapper=0x7f0b005c;
        public static final int GCodeDetailsFileProFeature=0x7f0b005a;
        public static final int GCodeDetailsFileRenderWrapper=0x7f0b005b;
        public static final int GCodeDetailsParallaxContent=0x7f0b0060;
        public static final int GCodeFileActionDelete=0x7f0b00aa;
        public static final int GCodeFileActionHeadline=0x7f0b00a8;
        public static final int GCodeFileActionPrint=0x7f0b00a9;
        public static final int GCodeOverviewAnalysisEstLabel=0x7f0b00a4;
        public static final int GCodeOverviewAnalysisEstValue=0x7f0b00a5;
        public static final int GCodeOverviewAnalysisFlamentTool0Label=0x7f0b00a6;
        public static final int GCodeOverviewAnalysisFlamentTool0Value=0x7f0b00a7;
        public static final int GCodeOverviewAnalysisHeadline=0x7f0b00a3;
        public static final int GCodeOverviewFiledetailsHeadline=0x7f0b00ab;
        public static final int GCodeOverviewFilenameLabel=0x7f0b00ac;
        public static final int GCodeOverviewFilenameValue=0x7f0b00ad;
        public static final int GCodeOverviewFilesizeLabel=0x7f0b00ae;
        public static final int GCodeOverviewFilesizeValue=0x7f0b00af;
        public static final int GCodeOverviewOriginLabel=0x7f0b00b2;
        public static final int GCodeOverviewOriginValue=0x7f0b00b3;
        public static final int GCodeOverviewPrintsFailedLabel=0x7f0b00b7;
        public static final int GCodeOverviewPrintsFailedValue=0x7f0b00b8;
        public static final int GCodeOverviewPrintsHeadline=0x7f0b00b4;
        public static final int GCodeOverviewPrintsLastLabel=0x7f0b00b9;
        public static final int GCodeOverviewPrintsLastValue=0x7f0b00ba;
        public static final int GCodeOverviewPrintsSuccessLabel=0x7f0b00b5;
        public static final int GCodeOverviewPrintsSuccessValue=0x7f0b00b6;
        public static final int GCodeOverviewUploadDateLabel=0x7f0b00b0;
        public static final int GCodeOverviewUploadDateValue=0x7f0b00b1;
        public static final int GCodeRenderContainer=0x7f0b0059;
        public static final int MenuItemImage=0x7f0b00f6;
        public static final int MenuItemName=0x7f0b00f7;
        public static final int NavigationDrawerLayout=0x7f0b0062;
        public static final int NavigationDrawerList=0x7f0b0124;
        public static final int NavigationDrawerThanksForPro=0x7f0b0123;
        public static final int NavigationDrawerWrapper=0x7f0b0116;
        public static final int OverviewApiVersionLabel=0x7f0b00e1;
        public static final int OverviewApiVersionValue=0x7f0b00e2;
        public static final int OverviewOctoPrintVersionLabel=0x7f0b00df;
        public static final int OverviewOctoPrintVersionValue=0x7f0b00e0;
        public static final int OverviewStatusField=0x7f0b00dd;
        public static final int OverviewStatusValue=0x7f0b00de;
        public static final int PagerSlidingTabStrip=0x7f0b0061;
        public static final int PreviewHeadline=0x7f0b00bc;
        public static final int PreviewLiveToggleButton=0x7f0b00c1;
        public static final int PreviewMjpegViewContainer=0x7f0b00bf;
        public static final int PreviewWebcamContainer=0x7f0b00be;
        public static final int PreviewWebcamHint=0x7f0b00bd;
        public static final int PreviewWebcamImageView=0x7f0b00c0;
        public static final int PreviewWebcamMaySlowDownHint=0x7f0b00c2;
        public static final int PrintersDeleteIcon=0x7f0b00f5;
        public static final int PrintersInfoIcon=0x7f0b00f1;
        public static final int PrintersInfoWrapper=0x7f0b00f2;
        public static final int PrintersItemIP=0x7f0b00f4;
        public static final int PrintersItemName=0x7f0b00f3;
        public static final int ProVersionAdWrapper=0x7f0b00e4;
        public static final int ProVersionBuyButton=0x7f0b00e5;
        public static final int ProVersionCard=0x7f0b00e3;
        public static final int ProVersionThanksText=0x7f0b00e6;
        public static final int RelativeLayout01=0x7f0b0129;
        public static final int SettingsFragmentContainer=0x7f0b0066;
        public static final int SlidingTabContainer=0x7f0b0065;
        public static final int SlidingTabLayout=0x7f0b0063;
        public static final int TemperatureBedButton=0x7f0b0111;
        public static final int TemperatureBedSeekbar=0x7f0b0115;
        public static final int TemperatureBedSeekbarWrapper=0x7f0b0112;
        public static final int TemperatureGraphHeadline=0x7f0b010c;
        public static final int TemperatureGraphWrapper=0x7f0b010d;
        public static final int TemperatureHeadlineBed=0x7f0b010e;
        public static final int TemperatureHeadlineBedActualValue=0x7f0b010f;
        public static final int TemperatureHeadlineBedTargetValue=0x7f0b0110;
        public static final int TemperatureHeadlineTool0=0x7f0b0104;
        public static final int TemperatureHeadlineTool0ActualValue=0x7f0b0105;
        public static final int TemperatureHeadlineTool0TargetValue=0x7f0b0106;
        public static final int TemperatureLabelBedMax=0x7f0b0114;
        public static final int TemperatureLabelBedOff=0x7f0b0113;
        public static final int TemperatureLabelTool0Max=0x7f0b010a;
        public static final int TemperatureLabelTool0Off=0x7f0b0109;
        public static final int TemperatureTool0Button=0x7f0b0107;
        public static final int TemperatureTool0Seekbar=0x7f0b010b;
        public static final int TemperatureTool0SeekbarWrapper=0x7f0b0108;
        public static final int TerminalCommand=0x7f0b00ff;
        public static final int TerminalExecuteButton=0x7f0b00fe;
        public static final int TerminalExecuteProgressBar=0x7f0b0100;
        public static final int TerminalHeadline=0x7f0b00fd;
        public static final int TerminalWrapper=0x7f0b00fc;
        public static final int Toolbar=0x7f0b0048;
        public static final int TrialInfoFragmentRestartButton=0x7f0b00ef;
        public static final int Viewpager=0x7f0b0051;
        public static final int WelcomeFragmentHeadline=0x7f0b00f0;
        public static final int action_bar=0x7f0b003a;
        public static final int action_bar_activity_content=0x7f0b0000;
        public static final int action_bar_container=0x7f0b0039;
        public static final int action_bar_root=0x7f0b0035;
        public static final int action_bar_spinner=0x7f0b0001;
        public static final int action_bar_subtitle=0x7f0b0028;
        public static final int action_bar_title=0x7f0b0027;
        public static final int action_context_bar=0x7f0b003b;
        public static final int action_feedback=0x7f0b0134;
        public static final int action_imprint=0x7f0b0135;
        public static final int action_menu_divider=0x7f0b0002;
        public static final int action_menu_presenter=0x7f0b0003;
        public static final int action_mode_bar=0x7f0b0037;
        public static final int action_mode_bar_stub=0x7f0b0036;
        public static final int action_mode_close_button=0x7f0b0029;
        public static final int action_new_command=0x7f0b0132;
        public static final int action_refresh=0x7f0b0133;
        public static final int action_save_command=0x7f0b0131;
        public static final int activity_chooser_view_content=0x7f0b002a;
        public static final int always=0x7f0b0017;
        public static final int anchored=0x7f0b001c;
        public static final int back_button=0x7f0b0126;
        public static final int beginning=0x7f0b0014;
        public static final int bottom=0x7f0b0025;
        public static final int btn_increment=0x7f0b012d;
        public static final int btn_spin=0x7f0b012c;
        public static final int button_bar=0x7f0b0125;
        public static final int checkbox=0x7f0b0032;
        public static final int choose_color=0x7f0b0004;
        public static final int collapseActionView=0x7f0b0018;
        public static final int collapsed=0x7f0b001d;
        public static final int decor_content_parent=0x7f0b0038;
        public static final int default_activity_button=0x7f0b002d;
        public static final int dialog=0x7f0b0020;
        public static final int disableHome=0x7f0b000d;
        public static final int dropdown=0x7f0b0021;
        public static final int edit_query=0x7f0b003c;
        public static final int end=0x7f0b0015;
        public static final int expand_activities_button=0x7f0b002b;
        public static final int expanded=0x7f0b001e;
        public static final int expanded_menu=0x7f0b0031;
        public static final int hidden=0x7f0b001f;
        public static final int home=0x7f0b0005;
        public static final int homeAsUp=0x7f0b000e;
        public static final int icon=0x7f0b002f;
        public static final int ifRoom=0x7f0b0019;
        public static final int image=0x7f0b002c;
        public static final int indicator=0x7f0b0057;
        public static final int listMode=0x7f0b000a;
        public static final int list_item=0x7f0b002e;
        public static final int middle=0x7f0b0016;
        public static final int never=0x7f0b001a;
        public static final int next_button=0x7f0b0128;
        public static final int none=0x7f0b000f;
        public static final int normal=0x7f0b000b;
        public static final int progressBar=0x7f0b0078;
        public static final int progressBarFour=0x7f0b0130;
        public static final int progressBarThree=0x7f0b012f;
        public static final int progressBarTwo=0x7f0b012e;
        public static final int progressImage=0x7f0b012a;
        public static final int progress_circular=0x7f0b0006;
        public static final int progress_horizontal=0x7f0b0007;
        public static final int radio=0x7f0b0034;
        public static final int search_badge=0x7f0b003e;
        public static final int search_bar=0x7f0b003d;
        public static final int search_button=0x7f0b003f;
        public static final int search_close_btn=0x7f0b0044;
        public static final int search_edit_frame=0x7f0b0040;
        public static final int search_go_btn=0x7f0b0046;
        public static final int search_mag_icon=0x7f0b0041;
        public static final int search_plate=0x7f0b0042;
        public static final int search_src_text=0x7f0b0043;
        public static final int search_voice_btn=0x7f0b0047;
        public static final int shortcut=0x7f0b0033;
        public static final int showCustom=0x7f0b0010;
        public static final int showHome=0x7f0b0011;
        public static final int showTitle=0x7f0b0012;
        public static final int skip_button=0x7f0b0127;
        public static final int split_action_bar=0x7f0b0008;
        public static final int submit_area=0x7f0b0045;
        public static final int swipeRefresh=0x7f0b00a0;
        public static final int tabMode=0x7f0b000c;
        public static final int title=0x7f0b0030;
        public static final int top=0x7f0b0026;
        public static final int triangle=0x7f0b0023;
        public static final int tv_progressText=0x7f0b012b;
        public static final int underline=0x7f0b0024;
        public static final int up=0x7f0b0009;
        public static final int useLogo=0x7f0b0013;
        public static final int withText=0x7f0b001b;
        public static final int wrap_content=0x7f0b0022;
        public static final int action_reloadFilelist=0x7f0b0136;
        public static final int addPrinterIndicator=0x7f0b0137;
        public static final int addPrinterViewPager=0x7f0b0138;
        public static final int add_printer=0x7f0b0139;
        public static final int advanced_options_icon=0x7f0b013a;
        public static final int api_version_textview=0x7f0b00e2;
        public static final int appToolbar=0x7f0b0048;
        public static final int backButton=0x7f0b013b;
        public static final int bed_target_seekbar=0x7f0b0115;
        public static final int bed_target_textView=0x7f0b0110;
        public static final int bed_temperature_button=0x7f0b0111;
        public static final int bed_temperature_text_view=0x7f0b010f;
        public static final int billing_buy_button=0x7f0b013c;
        public static final int btn_control_extrude=0x7f0b013d;
        public static final int btn_control_move_down=0x7f0b013e;
        public static final int btn_control_move_left=0x7f0b013f;
        public static final int btn_control_move_right=0x7f0b0140;
        public static final int btn_control_move_up=0x7f0b0141;
        public static final int btn_control_move_z_down=0x7f0b0142;
        public static final int btn_control_move_z_up=0x7f0b0143;
        public static final int btn_control_reset_axe=0x7f0b0144;
        public static final int btn_control_reset_z=0x7f0b0145;
        public static final int btn_control_retract=0x7f0b0146;
        public static final int btn_rate_octodroid=0x7f0b0147;
        public static final int btn_send_mail=0x7f0b0148;
        public static final int button_open_settings=0x7f0b0149;
        public static final int button_reboot=0x7f0b00ea;
        public static final int button_restart_octoprint=0x7f0b00e9;
        public static final int button_shutdown=0x7f0b00eb;
        public static final int cancelButton=0x7f0b0080;
        public static final int canvas_status_textview=0x7f0b00de;
        public static final int card=0x7f0b014a;
        public static final int cardDetails=0x7f0b014b;
        public static final int cardHeader=0x7f0b014c;
        public static final int cardIcon=0x7f0b014d;
        public static final int cardLabelImage=0x7f0b014e;
        public static final int command_terminal_command=0x7f0b014f;
        public static final int command_terminal_execute_btn=0x7f0b0150;
        public static final int command_terminal_preset_command_button1=0x7f0b0151;
        public static final int command_terminal_preset_command_button2=0x7f0b0152;
        public static final int command_terminal_preset_command_button3=0x7f0b0153;
        public static final int command_terminal_progress_bar=0x7f0b0154;
        public static final int commands_menu_add_custom_button=0x7f0b0155;
        public static final int commands_octodroid_button_delete_hint=0x7f0b0156;
        public static final int commands_octodroid_button_hint=0x7f0b0157;
        public static final int commands_octodroid_button_wrapper=0x7f0b0158;
        public static final int connection_progress_wheel=0x7f0b0159;
        public static final int connection_status_text=0x7f0b015a;
        public static final int control_color_picker=0x7f0b015b;
        public static final int custom_command_button_color=0x7f0b004d;
        public static final int deleteFileButton=0x7f0b00aa;
        public static final int drawer_layout=0x7f0b015c;
        public static final int drawer_list=0x7f0b015d;
        public static final int edt_control_extrude_length=0x7f0b015e;
        public static final int fileList=0x7f0b015f;
        public static final int file_refresh_layout=0x7f0b00a0;
        public static final int finishButton=0x7f0b0160;
        public static final int fragment_gcode_progressbar=0x7f0b00a1;
        public static final int fragment_placeholder=0x7f0b0161;
        public static final int frequency_value=0x7f0b0162;
        public static final int gcodeCommand=0x7f0b004f;
        public static final int gcodeFileDetailsFailedPrints=0x7f0b00b8;
        public static final int gcodeFileDetailsFilename=0x7f0b00ad;
        public static final int gcodeFileDetailsFilesize=0x7f0b00af;
        public static final int gcodeFileDetailsLastPrint=0x7f0b00ba;
        public static final int gcodeFileDetailsOrigin=0x7f0b00b3;
        public static final int gcodeFileDetailsSuccessfulPrints=0x7f0b00b6;
        public static final int gcodeFileDetailsUploadDate=0x7f0b00b1;
        public static final int gcodeJobDetailEstimatedPrintTime=0x7f0b00a5;
        public static final int gcodeJobDetailFilamentLenghtTool0=0x7f0b00a7;
        public static final int graph2_layout=0x7f0b0163;
        public static final int ip_address=0x7f0b0164;
        public static final int jobFileTextView=0x7f0b008b;
        public static final int jobMachineStateTextView=0x7f0b0089;
        public static final int jobPercentTextView=0x7f0b007c;
        public static final int jobProgressBar=0x7f0b007d;
        public static final int jobTimeLeftTextView=0x7f0b008e;
        public static final int jobTotalTimeTextView=0x7f0b0090;
        public static final int mPreviewContainer=0x7f0b00be;
        public static final int mSpeed01Button=0x7f0b00d1;
        public static final int mSpeed100Button=0x7f0b00d4;
        public static final int mSpeed10Button=0x7f0b00d3;
        public static final int mSpeed1Button=0x7f0b00d2;
        public static final int mSpeedBar=0x7f0b00d5;
        public static final int mWebcamDisabledHint=0x7f0b00bd;
        public static final int message_hint=0x7f0b0165;
        public static final int mjpegContainer=0x7f0b00bf;
        public static final int more_printer_list_wrapper=0x7f0b0166;
        public static final int more_printers_button=0x7f0b0167;
        public static final int nameEditText=0x7f0b004b;
        public static final int navi_drawer_wrapper=0x7f0b0168;
        public static final int nextButton=0x7f0b0169;
        public static final int octoprint_version_textview=0x7f0b00e0;
        public static final int pagerSlidingTabStrip=0x7f0b016a;
        public static final int pauseToggleButton=0x7f0b0081;
        public static final int printFileButton=0x7f0b00a9;
        public static final int printer_api_key=0x7f0b016b;
        public static final int printer_detail=0x7f0b016c;
        public static final int printer_ip=0x7f0b016d;
        public static final int printer_list=0x7f0b016e;
        public static final int printer_name=0x7f0b016f;
        public static final int printer_port=0x7f0b0170;
        public static final int printer_state=0x7f0b0171;
        public static final int proNoticeTextView=0x7f0b0082;
        public static final int remove_button=0x7f0b0172;
        public static final int seek_bar_frequency=0x7f0b0173;
        public static final int setup_now_button=0x7f0b0174;
        public static final int slidingPanel=0x7f0b0175;
        public static final int sliding_layout=0x7f0b0176;
        public static final int snapshotCardView=0x7f0b0083;
        public static final int snapshotImageView=0x7f0b0085;
        public static final int snapshot_image_view=0x7f0b00c0;
        public static final int tabStrip=0x7f0b0177;
        public static final int text=0x7f0b0178;
        public static final int thanks_for_pro=0x7f0b0179;
        public static final int toggle_layout=0x7f0b017a;
        public static final int toggle_liveview_button=0x7f0b00c1;
        public static final int toggle_wrapper=0x7f0b017b;
        public static final int tool_0_target_seekbar=0x7f0b010b;
        public static final int tool_0_target_textView=0x7f0b0106;
        public static final int tool_0_temperature_button=0x7f0b0107;
        public static final int tool_0_temperature_text_view=0x7f0b0105;
        public static final int toolbar=0x7f0b017c;
        public static final int videoView=0x7f0b017d;
        public static final int viewPager=0x7f0b0051;
        public static final int view_pager=0x7f0b017e;
        public static final int webcamMaySlowDownHint=0x7f0b00c2;
        public static final int with_pro_version=0x7f0b017f;
        public static final int without_pro_version=0x7f0b0180;
    }
    public static final class layout {
        public static final int abc_action_bar_title_item=0x7f030000;
        public static final int abc_action_bar_up_container=0x7f030001;
        public static final int abc_action_bar_view_list_nav_layout=0x7f030002;
        public static final int abc_action_menu_item_layout=0x7f030003;
        public static final int abc_action_menu_layout=0x7f030004;
        public static final int abc_action_mode_bar=0x7f030005;
        public static final int abc_action_mode_close_item_material=0x7f030006;
        public static final int abc_activity_chooser_view=0x7f030007;
        public static final int abc_activity_chooser_view_list_item=0x7f030008;
        public static final int abc_expanded_menu_layout=0x7f030009;
        public static final int abc_list_menu_item_checkbox=0x7f03000a;
        public static final int abc_list_menu_item_icon=0x7f03000b;
        public static final int abc_list_menu_item_layout=0x7f03000c;
        public static final int abc_list_menu_item_radio=0x7f03000d;
        public static final int abc_popup_menu_item_layout=0x7f03000e;
        public static final int abc_screen_content_include=0x7f03000f;
        public static final int abc_screen_simple=0x7f030010;
        public static final int abc_screen_simple_overlay_action_mode=0x7f030011;
        public static final int abc_screen_toolbar=0x7f030012;
        public static final int abc_search_dropdown_item_icons_2line=0x7f030013;
        public static final int abc_search_view=0x7f030014;
        public static final int abc_simple_dropdown_hint=0x7f030015;
        public static final int activity_add_command=0x7f030016;
        public static final int activity_add_printer=0x7f030017;
        public static final int activity_gcode_details=0x7f030018;
        public static final int activity_main=0x7f030019;
        public static final int activity_settings=0x7f03001a;
        public static final int filelist_item=0x7f03001b;
        public static final int fragment_addprinter=0x7f03001c;
        public static final int fragment_addprinter_test=0x7f03001d;
        public static final int fragment_commands=0x7f03001e;
        public static final int fragment_control=0x7f03001f;
        public static final int fragment_current_job=0x7f030020;
        public static final int fragment_dialog_color_picker=0x7f030021;
        public static final int fragment_dialog_feedback=0x7f030022;
        public static final int fragment_dialog_imprint=0x7f030023;
        public static final int fragment_dialog_notification_frequency=0x7f030024;
        public static final int fragment_error_connection=0x7f030025;
        public static final int fragment_gcode=0x7f030026;
        public static final int fragment_gcode_file_analysis=0x7f030027;
        public static final int fragment_gcode_file_controls=0x7f030028;
        public static final int fragment_gcode_file_overview=0x7f030029;
        public static final int fragment_info_connection=0x7f03002a;
        public static final int fragment_info_printer=0x7f03002b;
        public static final int fragment_livestream=0x7f03002c;
        public static final int fragment_movement=0x7f03002d;
        public static final int fragment_overview=0x7f03002e;
        public static final int fragment_printer_management=0x7f03002f;
        public static final int fragment_pro_version=0x7f030030;
        public static final int fragment_status=0x7f030031;
        public static final int fragment_system=0x7f030032;
        public static final int fragment_temperature=0x7f030033;
        public static final int fragment_trial_info=0x7f030034;
        public static final int fragment_welcome=0x7f030035;
        public static final int item_list_printer=0x7f030036;
        public static final int main=0x7f030037;
        public static final int navigationdrawer_list_item=0x7f030038;
        public static final int part_command_custom_octodroid_buttons=0x7f030039;
        public static final int part_command_send_gcode=0x7f03003a;
        public static final int part_commands=0x7f03003b;
        public static final int part_extruder_temperature=0x7f03003c;
        public static final int part_graph_temperature=0x7f03003d;
        public static final int part_heatbed_temperature=0x7f03003e;
        public static final int part_navigation_drawer_content=0x7f03003f;
        public static final int preference_list_fragment=0x7f030040;
        public static final int progress_spinner=0x7f030041;
        public static final int progress_wheel_activity=0x7f030042;
        public static final int support_simple_spinner_dropdown_item=0x7f030043;
        public static final int activity_add_custom_command=0x7f030044;
        public static final int card_printfile=0x7f030045;
        public static final int dialog_fragment_color_picker=0x7f030046;
        public static final int dialog_fragment_feedback=0x7f030047;
        public static final int dialog_fragment_notification_frequency=0x7f030048;
        public static final int drawer_list_item=0x7f030049;
        public static final int fragment_add_printer=0x7f03004a;
        public static final int fragment_connection_test=0x7f03004b;
        public static final int fragment_connectionerror=0x7f03004c;
        public static final int fragment_connectioninfo=0x7f03004d;
        public static final int fragment_gcode_details_control=0x7f03004e;
        public static final int fragment_gcode_file_details_general=0x7f03004f;
        public static final int fragment_gcode_file_details_job=0x7f030050;
        public static final int fragment_gcodefiles=0x7f030051;
        public static final int fragment_no_printer=0x7f030052;
        public static final int fragment_overview_info=0x7f030053;
        public static final int fragment_printer_info=0x7f030054;
        public static final int induvidual_printer_entry=0x7f030055;
        public static final int main_fragment_pro=0x7f030056;
        public static final int main_fragment_status=0x7f030057;
        public static final int printer_framgent=0x7f030058;
        public static final int simple_spinner_item=0x7f030059;
    }
    public static final class menu {
        public static final int custom_command_activity=0x7f0f0000;
        public static final int custom_commands=0x7f0f0001;
        public static final int gcode_list=0x7f0f0002;
        public static final int toolbar=0x7f0f0003;
        public static final int commands=0x7f0f0004;
        public static final int main=0x7f0f0005;
        public static final int menu_add_custom_command=0x7f0f0006;
        public static final int menu_gcodefragment=0x7f0f0007;
    }
    public static final class raw {
        public static final int background_video=0x7f060000;
        public static final int octodroid=0x7f060001;
        public static final int sample_gcode=0x7f060002;
        public static final int s_test_model=0x7f060003;
        public static final int test_connection_anim=0x7f060004;
    }
    public static final class integer {
        public static final int abc_config_activityDefaultDur=0x7f0c0000;
        public static final int abc_config_activityShortDur=0x7f0c0001;
        public static final int abc_max_action_buttons=0x7f0c0002;
        public static final int default_circle_indicator_orientation=0x7f0c0003;
        public static final int default_title_indicator_footer_indicator_style=0x7f0c0004;
        public static final int default_title_indicator_line_position=0x7f0c0005;
        public static final int default_underline_indicator_fade_delay=0x7f0c0006;
        public static final int default_underline_indicator_fade_length=0x7f0c0007;
        public static final int erd_launch_times=0x7f0c0008;
        public static final int erd_max_days_after=0x7f0c0009;
        public static final int preference_fragment_scrollbarStyle=0x7f0c000a;
    }
    /**
     * Each constant is an Android resource ID packed as 0xPPTTEEEE: package byte 0x7f, type byte 0x0a
     * for every dimension here, and a 16-bit entry index. For example, 0x7f0a0009 is package 0x7f,
     * type 0x0a, entry 9. The IDs must match the resource table shipped with the app, or lookups by
     * these numbers resolve to the wrong value or fail.
     */
    public static final class dimen {
        /**
         * The entries are in ascending order with no gaps, running from 0x0000 to 0x005e, which is 95
         * dimensions. The names starting with capitals come first because uppercase letters sort
         * before lowercase ones. Renaming or inserting one by hand would shift every later index.
         */
        public static final int NavigationDrawerMarginLeft=0x7f0a0000;
        public static final int OctoCardListViewMarginBottom=0x7f0a0001;
        public static final int OctoCardListViewMarginTop=0x7f0a0002;
        public static final int OctoCardViewMarginBottom=0x7f0a0003;
        public static final int OctoCardViewMarginLeft=0x7f0a0004;
        public static final int OctoCardViewMarginRight=0x7f0a0005;
        public static final int OctoCardViewMarginTop=0x7f0a0006;
        public static final int OctoCardViewPadding=0x7f0a0007;
        public static final int OctoCardViewPaddingDelete=0x7f0a0008;
        public static final int SlidingPanelHeight=0x7f0a0009;
        /**
         * These int fields are compile-time constants, so Java copies their values into every class
         * that reads them. A class compiled against an older numbering keeps the old IDs until it is
         * recompiled.
         */
        public static final int abc_action_bar_default_height_material=0x7f0a000a;
        public static final int abc_action_bar_default_padding_material=0x7f0a000b;
        public static final int abc_action_bar_icon_vertical_padding_material=0x7f0a000c;
        public static final int abc_action_bar_progress_bar_size=0x7f0a000d;
        public static final int abc_action_bar_stacked_max_height=0x7f0a000e;
        public static final int abc_action_bar_stacked_tab_max_width=0x7f0a000f;
        public static final int abc_action_bar_subtitle_bottom_margin_material=0x7f0a0010;
        public static final int abc_action_bar_subtitle_top_margin_material=0x7f0a0011;
        public static final int abc_action_button_min_height_material=0x7f0a0012;
        public static final int abc_action_button_min_width_material=0x7f0a0013;
        public static final int abc_action_button_min_width_overflow_material=0x7f0a0014;
        public static final int abc_button_inset_horizontal_material=0x7f0a0015;
        public static final int abc_button_inset_vertical_material=0x7f0a0016;
        public static final int abc_button_padding_horizontal_material=0x7f0a0017;
        public static final int abc_button_padding_vertical_material=0x7f0a0018;
        public static final int abc_config_prefDialogWidth=0x7f0a0019;
        public static final int abc_control_corner_material=0x7f0a001a;
        public static final int abc_control_inset_material=0x7f0a001b;
        public static final int abc_control_padding_material=0x7f0a001c;
        public static final int abc_dropdownitem_icon_width=0x7f0a001d;
        public static final int abc_dropdownitem_text_padding_left=0x7f0a001e;
        public static final int abc_dropdownitem_text_padding_right=0x7f0a001f;
        public static final int abc_panel_menu_list_width=0x7f0a0020;
        public static final int abc_search_view_preferred_width=0x7f0a0021;
        public static final int abc_search_view_text_min_width=0x7f0a0022;
        public static final int abc_text_size_body_1_material=0x7f0a0023;
        public static final int abc_text_size_body_2_material=0x7f0a0024;
        public static final int abc_text_size_button_material=0x7f0a0025;
        public static final int abc_text_size_caption_material=0x7f0a0026;
        public static final int abc_text_size_display_1_material=0x7f0a0027;
        public static final int abc_text_size_display_2_material=0x7f0a0028;
        public static final int abc_text_size_display_3_material=0x7f0a0029;
        public static final int abc_text_size_display_4_material=0x7f0a002a;
        public static final int abc_text_size_headline_material=0x7f0a002b;
        public static final int abc_text_size_large_material=0x7f0a002c;
        public static final int abc_text_size_medium_material=0x7f0a002d;
        public static final int abc_text_size_menu_material=0x7f0a002e;
        public static final int abc_text_size_small_material=0x7f0a002f;
        public static final int abc_text_size_subhead_material=0x7f0a0030;
        public static final int abc_text_size_subtitle_material_toolbar=0x7f0a0031;
        public static final int abc_text_size_title_material=0x7f0a0032;
        public static final int abc_text_size_title_material_toolbar=0x7f0a0033;
        public static final int activity_horizontal_margin=0x7f0a0034;
        public static final int activity_vertical_margin=0x7f0a0035;
        public static final int bar_length=0x7f0a0036;
        public static final int bar_pointer_halo_radius=0x7f0a0037;
        public static final int bar_pointer_radius=0x7f0a0038;
        public static final int bar_thickness=0x7f0a0039;
        public static final int cardview_compat_inset_shadow=0x7f0a003a;
        public static final int cardview_default_elevation=0x7f0a003b;
        public static final int cardview_default_radius=0x7f0a003c;
        public static final int color_center_halo_radius=0x7f0a003d;
        public static final int color_center_radius=0x7f0a003e;
        public static final int color_pointer_halo_radius=0x7f0a003f;
        public static final int color_pointer_radius=0x7f0a0040;
        public static final int color_wheel_radius=0x7f0a0041;
        public static final int color_wheel_thickness=0x7f0a0042;
        public static final int default_circle_indicator_radius=0x7f0a0043;
        public static final int default_circle_indicator_stroke_width=0x7f0a0044;
        public static final int default_line_indicator_gap_width=0x7f0a0045;
        public static final int default_line_indicator_line_width=0x7f0a0046;
        public static final int default_line_indicator_stroke_width=0x7f0a0047;
        public static final int default_title_indicator_clip_padding=0x7f0a0048;
        public static final int default_title_indicator_footer_indicator_height=0x7f0a0049;
        public static final int default_title_indicator_footer_indicator_underline_padding=0x7f0a004a;
        public static final int default_title_indicator_footer_line_height=0x7f0a004b;
        public static final int default_title_indicator_footer_padding=0x7f0a004c;
        public static final int default_title_indicator_text_size=0x7f0a004d;
        public static final int default_title_indicator_title_padding=0x7f0a004e;
        public static final int default_title_indicator_top_padding=0x7f0a004f;
        public static final int dialog_fixed_height_major=0x7f0a0050;
        public static final int dialog_fixed_height_minor=0x7f0a0051;
        public static final int dialog_fixed_width_major=0x7f0a0052;
        public static final int dialog_fixed_width_minor=0x7f0a0053;
        /**
         * The names are kept exactly as they appear in the resource table. Code looks the entry up by
         * this field name, so changing its spelling breaks the reference.
         */
        public static final int disabled_alpha_material_dark=0x7f0a0054;
        public static final int disabled_alpha_material_light=0x7f0a0055;
        public static final int fbutton_default_conner_radius=0x7f0a0056;
        public static final int fbutton_default_padding_bottom=0x7f0a0057;
        public static final int fbutton_default_padding_left=0x7f0a0058;
        public static final int fbutton_default_padding_right=0x7f0a0059;
        public static final int fbutton_default_padding_top=0x7f0a005a;
        public static final int fbutton_default_shadow_height=0x7f0a005b;
        /**
         * The mixed-case name still sorts by character code, and 'm' comes after 'f', so it sits
         * between the names starting with 'f' and 'p'.
         */
        public static final int minWebcamHeight=0x7f0a005c;
        public static final int preference_fragment_padding_bottom=0x7f0a005d;
        public static final int preference_fragment_padding_side=0x7f0a005e;



    }
    /**
     * This class holds the drawable IDs, which use type byte 0x02 in the same 0xPPTTEEEE layout:
     * package 0x7f, type, then entry index. For example, 0x7f020044 is entry 0x44, which is 68, and it
     * names home. Each value must agree with the packaged resource table, or the drawable loaded for a
     * name will be another image or will be missing.
     */
    public static final class drawable {
        /**
         * Indexes start at 0 and rise by one per name in sorted order. They run to 0x0071, which is
         * 114 drawables. Adding, removing or renaming an image moves every index after it, so code
         * must refer to the field name and never to the number.
         */
        public static final int abc_ab_share_pack_mtrl_alpha=0x7f020000;
        public static final int abc_btn_check_material=0x7f020001;
        public static final int abc_btn_check_to_on_mtrl_000=0x7f020002;
        public static final int abc_btn_check_to_on_mtrl_015=0x7f020003;
        public static final int abc_btn_default_mtrl_shape=0x7f020004;
        public static final int abc_btn_radio_material=0x7f020005;
        public static final int abc_btn_radio_to_on_mtrl_000=0x7f020006;
        public static final int abc_btn_radio_to_on_mtrl_015=0x7f020007;
        public static final int abc_btn_rating_star_off_mtrl_alpha=0x7f020008;
        public static final int abc_btn_rating_star_on_mtrl_alpha=0x7f020009;
        public static final int abc_btn_switch_to_on_mtrl_00001=0x7f02000a;
        public static final int abc_btn_switch_to_on_mtrl_00012=0x7f02000b;
        public static final int abc_cab_background_internal_bg=0x7f02000c;
        public static final int abc_cab_background_top_material=0x7f02000d;
        public static final int abc_cab_background_top_mtrl_alpha=0x7f02000e;
        public static final int abc_edit_text_material=0x7f02000f;
        public static final int abc_ic_ab_back_mtrl_am_alpha=0x7f020010;
        public static final int abc_ic_clear_mtrl_alpha=0x7f020011;
        public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f020012;
        public static final int abc_ic_go_search_api_mtrl_alpha=0x7f020013;
        public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f020014;
        public static final int abc_ic_menu_cut_mtrl_alpha=0x7f020015;
        public static final int abc_ic_menu_moreoverflow_mtrl_alpha=0x7f020016;
        public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f020017;
        public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f020018;
        public static final int abc_ic_menu_share_mtrl_alpha=0x7f020019;
        public static final int abc_ic_search_api_mtrl_alpha=0x7f02001a;
        public static final int abc_ic_voice_search_api_mtrl_alpha=0x7f02001b;
        public static final int abc_item_background_holo_dark=0x7f02001c;
        public static final int abc_item_background_holo_light=0x7f02001d;
        public static final int abc_list_divider_mtrl_alpha=0x7f02001e;
        public static final int abc_list_focused_holo=0x7f02001f;
        public static final int abc_list_longpressed_holo=0x7f020020;
        public static final int abc_list_pressed_holo_dark=0x7f020021;
        public static final int abc_list_pressed_holo_light=0x7f020022;
        public static final int abc_list_selector_background_transition_holo_dark=0x7f020023;
        public static final int abc_list_selector_background_transition_holo_light=0x7f020024;
        public static final int abc_list_selector_disabled_holo_dark=0x7f020025;
        public static final int abc_list_selector_disabled_holo_light=0x7f020026;
        public static final int abc_list_selector_holo_dark=0x7f020027;
        public static final int abc_list_selector_holo_light=0x7f020028;
        public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f020029;
        public static final int abc_popup_background_mtrl_mult=0x7f02002a;
        public static final int abc_ratingbar_full_material=0x7f02002b;
        public static final int abc_spinner_mtrl_am_alpha=0x7f02002c;
        public static final int abc_spinner_textfield_background_material=0x7f02002d;
        public static final int abc_switch_thumb_material=0x7f02002e;
        public static final int abc_switch_track_mtrl_alpha=0x7f02002f;
        public static final int abc_tab_indicator_material=0x7f020030;
        public static final int abc_tab_indicator_mtrl_alpha=0x7f020031;
        public static final int abc_textfield_activated_mtrl_alpha=0x7f020032;
        public static final int abc_textfield_default_mtrl_alpha=0x7f020033;
        public static final int abc_textfield_search_activated_mtrl_alpha=0x7f020034;
        public static final int abc_textfield_search_default_mtrl_alpha=0x7f020035;
        public static final int abc_textfield_search_material=0x7f020036;
        /**
         * Names starting with "abc_" come before "above_" because '_' (0x5f) has a lower character
         * code than 'o'. The order follows character codes, not the spelling of whole words.
         */
        public static final int above_shadow=0x7f020037;
        public static final int arrow_down_outline=0x7f020038;
        public static final int arrow_left_outline=0x7f020039;
        public static final int arrow_right_outline=0x7f02003a;
        public static final int arrow_up_outline=0x7f02003b;
        public static final int background_tab=0x7f02003c;
        public static final int below_shadow=0x7f02003d;
        public static final int card_marker_blue=0x7f02003e;
        public static final int card_marker_red=0x7f02003f;
        public static final int edittext=0x7f020040;
        public static final int extrude_outline=0x7f020041;
        public static final int gcode_placeholder=0x7f020042;
        public static final int header=0x7f020043;
        public static final int home=0x7f020044;
        public static final int ic_action_about=0x7f020045;
        public static final int ic_action_alarms=0x7f020046;
        public static final int ic_action_camera=0x7f020047;
        public static final int ic_action_chat=0x7f020048;
        public static final int ic_action_cloud=0x7f020049;
        public static final int ic_action_discard=0x7f02004a;
        public static final int ic_action_dock=0x7f02004b;
        public static final int ic_action_email=0x7f02004c;
        public static final int ic_action_flip_horizontal=0x7f02004d;
        public static final int ic_action_flip_vertical=0x7f02004e;
        public static final int ic_action_gamepad=0x7f02004f;
        public static final int ic_action_important=0x7f020050;
        public static final int ic_action_new=0x7f020051;
        public static final int ic_action_overflow=0x7f020052;
        public static final int ic_action_pause=0x7f020053;
        public static final int ic_action_play=0x7f020054;
        public static final int ic_action_refresh=0x7f020055;
        public static final int ic_action_save=0x7f020056;
        public static final int ic_action_secure=0x7f020057;
        public static final int ic_action_settings=0x7f020058;
        public static final int ic_action_stop=0x7f020059;
        public static final int ic_action_storage=0x7f02005a;
        public static final int ic_action_vibration=0x7f02005b;
        public static final int ic_action_warning=0x7f02005c;
        public static final int ic_action_warning_dark=0x7f02005d;
        public static final int ic_action_web_site=0x7f02005e;
        public static final int ic_launcher=0x7f02005f;
        public static final int ic_notification=0x7f020060;
        /**
         * These values are static final ints, so their numbers are copied into each class that uses
         * them. A class left uncompiled after the numbering changes would keep pointing at the old
         * entries.
         */
        public static final int icon=0x7f020061;
        public static final int login_gradient=0x7f020062;
        public static final int login_gradient_flip=0x7f020063;
        public static final int logo=0x7f020064;
        public static final int makerbot=0x7f020065;
        public static final int pause=0x7f020066;
        public static final int play=0x7f020067;
        public static final int retract_outline=0x7f020068;
        public static final int round_edittext=0x7f020069;
        public static final int round_edittext_dark=0x7f02006a;
        /**
         * The double underscore is part of the name as stored, and code refers to the entry by exactly
         * that spelling. The "vpi__" entries sort last because 'v' is the highest leading letter in
         * this table.
         */
        public static final int vpi__tab_indicator=0x7f02006b;
        public static final int vpi__tab_selected_focused_holo=0x7f02006c;
        public static final int vpi__tab_selected_holo=0x7f02006d;
        public static final int vpi__tab_selected_pressed_holo=0x7f02006e;
        public static final int vpi__tab_unselected_focused_holo=0x7f02006f;
        public static final int vpi__tab_unselected_holo=0x7f020070;
        public static final int vpi__tab_unselected_pressed_holo=0x7f020071;



        public static final int button_liveview=0x7f020072;
        public static final int button_liveview_stop=0x7f020073;
        public static final int ic_about=0x7f020074;
        public static final int ic_action_cart=0x7f020075;
        public static final int ic_list=0x7f020076;
        public static final int ic_menu_manage=0x7f020077;
        public static final int ic_settings=0x7f020078;
        public static final int pause_button=0x7f020079;
        public static final int resume_button_triangle=0x7f02007a;
    }
    /**
     * Holds the identifiers of the app's string resources. Code passes one of these to
     * Context.getString or Resources.getString and gets the text for the current locale, so each value
     * must equal the identifier in the compiled resource table. If a value drifts from that table, the
     * lookup returns some other string, or throws Resources.NotFoundException when no entry exists.
     * Every field is a static final int set to a constant, so the compiler copies the number into each
     * caller. Changing a value here therefore has no effect on classes that were compiled earlier
     * until they are rebuilt too.
     */
    public static final class string {
        /**
         * Identifiers run in steps of one, from 2131558400 here to 2131558696 on the last field. That
         * gives 297 entries: 2131558696 - 2131558400 + 1. A new entry placed mid-list would shift
         * every identifier after it.
         */
        public static final int AddCommandCaptionName = 2131558400;
        public static final int Caption = 2131558401;
        public static final int DASH = 2131558402;
        public static final int EMPTY = 2131558403;
        /**
         * Upper-case names come first because the list is ordered by character code, and 'Z' sorts
         * before 'a'.
         */
        public static final int OFF = 2131558404;
        public static final int PERCENT = 2131558405;
        /**
         * ZERO (2131558406) and zero_ip (2131558695) are separate resources with separate identifiers.
         */
        public static final int ZERO = 2131558406;
        public static final int abc_action_bar_home_description = 2131558407;
        public static final int abc_action_bar_home_description_format = 2131558408;
        public static final int abc_action_bar_home_subtitle_description_format = 2131558409;
        public static final int abc_action_bar_up_description = 2131558410;
        public static final int abc_action_menu_overflow_description = 2131558411;
        public static final int abc_action_mode_done = 2131558412;
        public static final int abc_activity_chooser_view_see_all = 2131558413;
        public static final int abc_activitychooserview_choose_application = 2131558414;
        public static final int abc_searchview_description_clear = 2131558415;
        public static final int abc_searchview_description_query = 2131558416;
        public static final int abc_searchview_description_search = 2131558417;
        public static final int abc_searchview_description_submit = 2131558418;
        public static final int abc_searchview_description_voice = 2131558419;
        public static final int abc_shareactionprovider_share_with = 2131558420;
        public static final int abc_shareactionprovider_share_with_application = 2131558421;
        public static final int abc_toolbar_collapse_description = 2131558422;
        public static final int action_add_command = 2131558423;
        public static final int action_button_settings = 2131558424;
        public static final int action_feedback = 2131558425;
        /**
         * action_impressum and action_imprint are two distinct entries, 2131558426 and 2131558427.
         * Replacing one with the other in a caller selects a different resource.
         */
        public static final int action_impressum = 2131558426;
        public static final int action_imprint = 2131558427;
        public static final int action_refresh = 2131558428;
        public static final int actions = 2131558429;
        public static final int activity_gcode_title = 2131558430;
        public static final int actual_temperature = 2131558431;
        public static final int add_more_printers = 2131558432;
        public static final int all_gcodes_sent = 2131558433;
        public static final int all_gcodes_sent_error = 2131558434;
        public static final int api_key = 2131558435;
        public static final int api_key_changed = 2131558436;
        public static final int api_key_empty = 2131558437;
        public static final int api_version_colon = 2131558438;
        public static final int app_name = 2131558439;
        public static final int are_you_sure = 2131558440;
        public static final int are_you_sure_execute = 2131558441;
        public static final int available_files = 2131558442;
        /**
         * back and back_button_label are separate identifiers, as are skip and skip_button_label
         * further down. Each pair can hold different text.
         */
        public static final int back = 2131558443;
        public static final int back_button_label = 2131558444;
        public static final int button_label = 2131558445;
        public static final int buy_pro_to_add_more_printers = 2131558446;
        public static final int cancel = 2131558447;
        public static final int cancel_print = 2131558448;
        public static final int cant_start_print = 2131558449;
        /**
         * The field name matches the resource name exactly, including its spelling. Callers and
         * layouts refer to it by this spelling, and the same holds for more_featrues, set_temeprature
         * and the notification_frequenct_ entries.
         */
        public static final int celsuis = 2131558450;
        public static final int choose_action = 2131558451;
        public static final int close = 2131558452;
        public static final int color_colon = 2131558453;
        public static final int command_executed = 2131558454;
        public static final int command_invalid_gcode = 2131558455;
        public static final int command_invalid_name = 2131558456;
        public static final int command_not_executed = 2131558457;
        public static final int commands = 2131558458;
        public static final int conflict = 2131558459;
        public static final int connected = 2131558460;
        public static final int connecting = 2131558461;
        public static final int connection_failed = 2131558462;
        public static final int contact_support = 2131558463;
        public static final int continue_tutorial = 2131558464;
        public static final int control_printer = 2131558465;
        public static final int could_not_connect_to_octoprint = 2131558466;
        public static final int custom_commands = 2131558467;
        public static final int d3_is_only_available_in_pro = 2131558468;
        public static final int deg_celsius = 2131558469;
        public static final int delete_custom_octodroid_commands = 2131558470;
        public static final int delete_file = 2131558471;
        public static final int deletion_failed_print = 2131558472;
        public static final int description_enter_network_data = 2131558473;
        public static final int downloading_file = 2131558474;
        public static final int drawer_title_buy_pro_version = 2131558475;
        public static final int drawer_title_g_code = 2131558476;
        public static final int drawer_title_printer_control = 2131558477;
        public static final int drawer_title_printer_management = 2131558478;
        public static final int drawer_title_printer_status = 2131558479;
        public static final int enter_gcode = 2131558480;
        public static final int enter_new_ip_address_colon = 2131558481;
        public static final int enter_new_octoprint_api_key = 2131558482;
        public static final int enter_new_printer_name = 2131558483;
        public static final int erd_message = 2131558484;
        public static final int erd_no_thanks = 2131558485;
        public static final int erd_rate_now = 2131558486;
        public static final int erd_remind_me_later = 2131558487;
        public static final int erd_title = 2131558488;
        public static final int error_notification = 2131558489;
        /**
         * These four identifiers are consecutive, 2131558490 to 2131558493. That only holds while
         * nothing is inserted between them.
         */
        public static final int error_text_1 = 2131558490;
        public static final int error_text_2 = 2131558491;
        public static final int error_text_3 = 2131558492;
        public static final int error_text_4 = 2131558493;
        public static final int estimated_print_time_colon = 2131558494;
        public static final int example_printer = 2131558495;
        public static final int extrude = 2131558496;
        public static final int extrude_retract = 2131558497;
        public static final int extruder = 2131558498;
        public static final int failed = 2131558499;
        public static final int failed_colon = 2131558500;
        public static final int fan_off = 2131558501;
        public static final int fan_on = 2131558502;
        public static final int feedback_description = 2131558503;
        public static final int filament_length_colon = 2131558504;
        public static final int file = 2131558505;
        public static final int file_colon = 2131558506;
        public static final int file_has_been_deleted = 2131558507;
        public static final int file_information = 2131558508;
        public static final int filename = 2131558509;
        public static final int filename_colon = 2131558510;
        public static final int filesize_colon = 2131558511;
        public static final int finish = 2131558512;
        public static final int finished = 2131558513;
        public static final int fivemm = 2131558514;
        public static final int fragment_title_connection = 2131558515;
        public static final int fragment_title_current_state = 2131558516;
        public static final int fragment_title_livestream = 2131558517;
        public static final int fragment_title_movement = 2131558518;
        public static final int fragment_title_printer = 2131558519;
        public static final int fragment_title_pro_version = 2131558520;
        public static final int fragment_title_systemcontrols = 2131558521;
        public static final int fragment_title_temperature = 2131558522;
        public static final int frequency_colon = 2131558523;
        public static final int gcode = 2131558524;
        public static final int gcode_analysis = 2131558525;
        public static final int gcode_command_hint = 2131558526;
        public static final int gcode_to_execute = 2131558527;
        public static final int graph_history_headline = 2131558528;
        public static final int graph_temperature_headline = 2131558529;
        public static final int heatbed = 2131558530;
        public static final int hello = 2131558531;
        public static final int hint_performance_livestream = 2131558532;
        public static final int imprint_text = 2131558533;
        public static final int in_case_of_emergency = 2131558534;
        public static final int invalid_printer = 2131558535;
        public static final int ip_address = 2131558536;
        public static final int ip_address_changed = 2131558537;
        public static final int ip_address_colon = 2131558538;
        public static final int ip_address_placeholder = 2131558539;
        public static final int ip_colon = 2131558540;
        public static final int ip_inval = 2131558541;
        public static final int last_print_colon = 2131558542;
        public static final int legend_connection = 2131558543;
        public static final int legend_general = 2131558544;
        public static final int legend_invert_axis = 2131558545;
        public static final int legend_notifications = 2131558546;
        public static final int legend_webcam = 2131558547;
        public static final int loading_files = 2131558548;
        public static final int loading_model = 2131558549;
        public static final int local = 2131558550;
        public static final int machine_state_colon = 2131558551;
        public static final int maybe_api_key_wrong = 2131558552;
        public static final int mm = 2131558553;
        public static final int more_featrues = 2131558554;
        public static final int motors_off = 2131558555;
        public static final int move_axis = 2131558556;
        public static final int move_x_y_z = 2131558557;
        public static final int movement_speed = 2131558558;
        public static final int name_colon = 2131558559;
        public static final int next_button_label = 2131558560;
        public static final int no = 2131558561;
        public static final int no_custom_octodroid_commands = 2131558562;
        public static final int no_custom_octoprint_commands = 2131558563;
        public static final int no_printer = 2131558564;
        public static final int no_target_set = 2131558565;
        /**
         * The four frequency labels are ordered by name here, not by how often they mean. more_often,
         * often, seldom and very_often take 2131558566 through 2131558569.
         */
        public static final int notification_frequenct_more_often = 2131558566;
        public static final int notification_frequenct_often = 2131558567;
        public static final int notification_frequenct_seldom = 2131558568;
        public static final int notification_frequenct_very_often = 2131558569;
        public static final int octodroid_buttons = 2131558570;
        public static final int octodroid_pro_version = 2131558571;
        public static final int octodroid_settings = 2131558572;
        public static final int octoprint_configuration = 2131558573;
        public static final int octoprint_error = 2131558574;
        public static final int octoprint_gcode_cant_be_deleted = 2131558575;
        public static final int octoprint_version_colon = 2131558576;
        public static final int of = 2131558577;
        public static final int offline = 2131558578;
        public static final int ok = 2131558579;
        public static final int open = 2131558580;
        public static final int operational = 2131558581;
        public static final int origin_colon = 2131558582;
        public static final int overview = 2131558583;
        public static final int pause = 2131558584;
        /**
         * Java names are case-sensitive, so percent (2131558585) and PERCENT (2131558405) are two
         * unrelated constants.
         */
        public static final int percent = 2131558585;
        public static final int pick_color = 2131558586;
        public static final int please_check_in_the_settings = 2131558587;
        public static final int please_wait_while_rendering = 2131558588;
        public static final int port = 2131558589;
        /**
         * Each pref_ name with a pref_hint_ counterpart has two identifiers. For example, pref_api_key
         * is 2131558590 and pref_hint_api_key is 2131558594, so one cannot stand in for the other.
         */
        public static final int pref_api_key = 2131558590;
        public static final int pref_axis_invert_x = 2131558591;
        public static final int pref_axis_invert_y = 2131558592;
        public static final int pref_axis_invert_z = 2131558593;
        public static final int pref_hint_api_key = 2131558594;
        public static final int pref_hint_axis_invert_x = 2131558595;
        public static final int pref_hint_axis_invert_y = 2131558596;
        public static final int pref_hint_axis_invert_z = 2131558597;
        public static final int pref_hint_ip_address = 2131558598;
        public static final int pref_hint_notifications_enable = 2131558599;
        public static final int pref_hint_notifications_frequency = 2131558600;
        public static final int pref_hint_push_enable = 2131558601;
        public static final int pref_hint_vibration_enable = 2131558602;
        public static final int pref_hint_wc_throttle_enable = 2131558603;
        public static final int pref_hint_webcam_enable = 2131558604;
        public static final int pref_hint_webcam_flip_horizontal = 2131558605;
        public static final int pref_hint_webcam_flip_vertical = 2131558606;
        public static final int pref_ip_address = 2131558607;
        public static final int pref_name = 2131558608;
        public static final int pref_notifications_enable = 2131558609;
        public static final int pref_notifications_frequency = 2131558610;
        public static final int pref_push_enable = 2131558611;
        public static final int pref_vibration_enable = 2131558612;
        public static final int pref_wc_throttle_enable = 2131558613;
        public static final int pref_webcam_enable = 2131558614;
        public static final int pref_webcam_flip_horizontal = 2131558615;
        public static final int pref_webcam_flip_vertical = 2131558616;
        public static final int premium_buttons = 2131558617;
        public static final int preview = 2131558618;
        public static final int print = 2131558619;
        public static final int print_nearly_finished = 2131558620;
        public static final int print_progress = 2131558621;
        public static final int print_progress_desc = 2131558622;
        public static final int print_started = 2131558623;
        public static final int print_time = 2131558624;
        public static final int printer_name = 2131558625;
        public static final int printer_name_changed = 2131558626;
        public static final int printer_name_optional = 2131558627;
        public static final int printer_not_configured = 2131558628;
        public static final int printer_setup = 2131558629;
        public static final int printer_setup_text = 2131558630;
        public static final int prints = 2131558631;
        public static final int pro_features = 2131558632;
        public static final int pro_version_only = 2131558633;
        public static final int rate_this_app = 2131558634;
        public static final int really_delete = 2131558635;
        public static final int really_quit = 2131558636;
        public static final int reboot = 2131558637;
        public static final int restart_octoprint = 2131558638;
        public static final int resume = 2131558639;
        public static final int retract = 2131558640;
        public static final int save = 2131558641;
        public static final int sdcard = 2131558642;
        public static final int select_another_printer = 2131558643;
        public static final int send_gcode = 2131558644;
        public static final int set_temeprature = 2131558645;
        public static final int show_advanced_options = 2131558646;
        public static final int shutdown = 2131558647;
        public static final int skip = 2131558648;
        public static final int skip_button_label = 2131558649;
        public static final int skip_wizard = 2131558650;
        public static final int slide_the_frequency = 2131558651;
        public static final int sorry = 2131558652;
        public static final int start_welcome_wizard = 2131558653;
        public static final int state = 2131558654;
        public static final int state_closed = 2131558655;
        public static final int state_colon = 2131558656;
        public static final int state_paused = 2131558657;
        public static final int state_printing = 2131558658;
        public static final int state_unknown = 2131558659;
        public static final int status = 2131558660;
        public static final int success_colon = 2131558661;
        public static final int successful = 2131558662;
        public static final int summary = 2131558663;
        public static final int system_controls = 2131558664;
        public static final int target = 2131558665;
        public static final int terminal = 2131558666;
        public static final int testing_configuration = 2131558667;
        public static final int text_connected = 2131558668;
        public static final int text_connection_failed = 2131558669;
        public static final int text_testing_connection = 2131558670;
        public static final int text_welcome = 2131558671;
        public static final int thanks = 2131558672;
        public static final int the_button_is_disabled = 2131558673;
        public static final int the_name_is_optional = 2131558674;
        public static final int this_feature_is_only_in_pro = 2131558675;
        public static final int time_remaining_colon = 2131558676;
        public static final int turn_off_heatbed = 2131558677;
        public static final int turn_off_tool0 = 2131558678;
        public static final int unknown = 2131558679;
        public static final int unlock_pro_version = 2131558680;
        public static final int unsupported_version = 2131558681;
        public static final int upgrade_description = 2131558682;
        public static final int upgrade_to_pro_version = 2131558683;
        public static final int upload_date_colon = 2131558684;
        public static final int url_octoprint_version = 2131558685;
        public static final int use_ssl = 2131558686;
        public static final int view_3d = 2131558687;
        public static final int want_to_delete_the_button = 2131558688;
        public static final int warning = 2131558689;
        public static final int webcam = 2131558690;
        public static final int webcam_disabled_hint = 2131558691;
        public static final int welcome_to_octodroid = 2131558692;
        public static final int why_upgrade = 2131558693;
        public static final int yes = 2131558694;
        public static final int zero_ip = 2131558695;
        /**
         * This entry breaks the name order but keeps the numeric sequence: it takes 2131558696, one
         * past zero_ip. Identifiers follow this position, not the alphabet.
         */
        public static final int more_commands = 2131558696;
        public static final int about=0x7f0d0129;
        public static final int action_add_custom_command=0x7f0d012a;
        public static final int actual_x_C=0x7f0d012b;
        public static final int alert_button_command_sent=0x7f0d012c;
        public static final int alert_button_command_sent_fail=0x7f0d012d;
        public static final int alert_command_error=0x7f0d012e;
        public static final int alert_command_sent=0x7f0d012f;
        public static final int api_key_saved=0x7f0d0130;
        public static final int bed=0x7f0d0131;
        public static final int bed_off=0x7f0d0132;
        public static final int button_disabled=0x7f0d0133;
        public static final int button_no=0x7f0d0134;
        public static final int button_yes=0x7f0d0135;
        public static final int cantDeleteSampleFile=0x7f0d0136;
        public static final int confirm=0x7f0d0137;
        public static final int conflict_409=0x7f0d0138;
        public static final int connection=0x7f0d0139;
        public static final int connection_error_message_hint=0x7f0d013a;
        public static final int connection_error_title=0x7f0d013b;
        public static final int connection_test_error_message=0x7f0d013c;
        public static final int connection_test_success_message=0x7f0d013d;
        public static final int current_api_title=0x7f0d013e;
        public static final int current_ip_title=0x7f0d013f;
        public static final int custom_command_error_command=0x7f0d0140;
        public static final int custom_command_error_name=0x7f0d0141;
        public static final int delete_printer=0x7f0d0142;
        public static final int dialog_are_you_sure_title=0x7f0d0143;
        public static final int dialog_btn_cancel=0x7f0d0144;
        public static final int dialog_btn_send=0x7f0d0145;
        public static final int dialog_button_no=0x7f0d0146;
        public static final int dialog_button_yes=0x7f0d0147;
        public static final int dialog_cancel=0x7f0d0148;
        public static final int dialog_generic_ok=0x7f0d0149;
        public static final int dialog_question_delete_command_button=0x7f0d014a;
        public static final int dialog_question_send_command=0x7f0d014b;
        public static final int dialog_title_button_options=0x7f0d014c;
        public static final int dialog_title_color_picker=0x7f0d014d;
        public static final int dialog_title_error=0x7f0d014e;
        public static final int dialog_title_notification_frequency=0x7f0d014f;
        public static final int dialog_title_use_preset_command=0x7f0d0150;
        public static final int drawer_close=0x7f0d0151;
        public static final int drawer_control=0x7f0d0152;
        public static final int drawer_gcode=0x7f0d0153;
        public static final int drawer_open=0x7f0d0154;
        public static final int drawer_printer_management=0x7f0d0155;
        public static final int drawer_pro_version=0x7f0d0156;
        public static final int drawer_status=0x7f0d0157;
        public static final int drawer_title_control=0x7f0d0158;
        public static final int drawer_title_overview=0x7f0d0159;
        public static final int error_api_key_empty=0x7f0d015a;
        public static final int error_printer_invalid_ip=0x7f0d015b;
        public static final int exit_dialog_text=0x7f0d015c;
        public static final int fail=0x7f0d015d;
        public static final int fileDeleted=0x7f0d015e;
        public static final int file_overview_snackbar_text_failure=0x7f0d015f;
        public static final int file_overview_snackbar_text_success=0x7f0d0160;
        public static final int fragment_title_analysis=0x7f0d0161;
        public static final int fragment_title_commands=0x7f0d0162;
        public static final int fragment_title_control=0x7f0d0163;
        public static final int fragment_title_overview=0x7f0d0164;
        public static final int fragment_title_settings=0x7f0d0165;
        public static final int fragment_title_system=0x7f0d0166;
        public static final int fragment_title_tempts=0x7f0d0167;
        public static final int gcode_details_origin_local=0x7f0d0168;
        public static final int gcode_details_origin_sdcard=0x7f0d0169;
        public static final int host_and_port_note=0x7f0d016a;
        public static final int job_stats_percent_prog=0x7f0d016b;
        public static final int job_stats_time_left_unknown=0x7f0d016c;
        public static final int key_api=0x7f0d016d;
        public static final int key_disable_clicksounds=0x7f0d016e;
        public static final int key_flip_horizontal=0x7f0d016f;
        public static final int key_flip_vertical=0x7f0d0170;
        public static final int key_invert_x=0x7f0d0171;
        public static final int key_invert_y=0x7f0d0172;
        public static final int key_invert_z=0x7f0d0173;
        public static final int key_ip=0x7f0d0174;
        public static final int key_notification_level=0x7f0d0175;
        public static final int key_notifications=0x7f0d0176;
        public static final int key_printer_name=0x7f0d0177;
        public static final int key_webcam_enabled=0x7f0d0178;
        public static final int key_webcam_throttle=0x7f0d0179;
        public static final int message_api_key=0x7f0d017a;
        public static final int message_host_and_port=0x7f0d017b;
        public static final int message_printer_name=0x7f0d017c;
        public static final int notification_headline_almost_done=0x7f0d017d;
        public static final int notification_headline_error=0x7f0d017e;
        public static final int notification_headline_progress=0x7f0d017f;
        public static final int notification_levels_completion_only=0x7f0d0180;
        public static final int notification_levels_errors=0x7f0d0181;
        public static final int notification_levels_every_percentage=0x7f0d0182;
        public static final int notification_levels_milestones=0x7f0d0183;
        public static final int notification_levels_never=0x7f0d0184;
        public static final int notification_message_error=0x7f0d0185;
        public static final int notification_message_remaining_time=0x7f0d0186;
        public static final int notifications_are_only_a_pro_feature=0x7f0d0187;
        public static final int octo_stupid=0x7f0d0188;
        public static final int off=0x7f0d0189;
        public static final int operation_successfull=0x7f0d018a;
        public static final int printInProgress=0x7f0d018b;
        public static final int printStarted=0x7f0d018c;
        public static final int printer=0x7f0d018d;
        public static final int printer_ip=0x7f0d018e;
        public static final int printer_name_not_set=0x7f0d018f;
        public static final int printer_name_saved=0x7f0d0190;
        public static final int printer_pause=0x7f0d0191;
        public static final int printer_resume=0x7f0d0192;
        public static final int pro_version_dialog_message=0x7f0d0193;
        public static final int pro_version_dialog_title=0x7f0d0194;
        public static final int pro_version_hint=0x7f0d0195;
        public static final int pro_version_title=0x7f0d0196;
        public static final int serial_connection_state_closed=0x7f0d0197;
        public static final int serial_connection_state_operational=0x7f0d0198;
        public static final int serial_connection_state_paused=0x7f0d0199;
        public static final int serial_connection_state_printing=0x7f0d019a;
        public static final int serial_connection_state_unknown=0x7f0d019b;
        public static final int server_unsupported_dialog_text=0x7f0d019c;
        public static final int server_unsupported_dialog_title=0x7f0d019d;
        public static final int settings_add_printer=0x7f0d019e;
        public static final int settings_app=0x7f0d019f;
        public static final int success=0x7f0d01a0;
        public static final int system_confirm_power_toggle=0x7f0d01a1;
        public static final int target_x=0x7f0d01a2;
        public static final int target_x_C=0x7f0d01a3;
        public static final int testing=0x7f0d01a4;
        public static final int testing_connection_message=0x7f0d01a5;
        public static final int title_api_key=0x7f0d01a6;
        public static final int title_host_and_port=0x7f0d01a7;
        public static final int title_printer_name=0x7f0d01a8;
        public static final int tool=0x7f0d01a9;
        public static final int tool_off=0x7f0d01aa;
    }
    public static final class color {
        public static final int action_button_green=0x7f080000;
        public static final int action_button_orange=0x7f080001;
        public static final int concrete=0x7f080002;
        public static final int dark_grey=0x7f080003;
        public static final int flat_grey=0x7f080004;
        public static final int gray_50=0x7f080005;
        public static final int holo_green_light=0x7f080006;
        public static final int holo_orange_light=0x7f080007;
        public static final int item_bg_color_on_click=0x7f080008;
        public static final int octoblue=0x7f080009;
        public static final int transparent=0x7f08000a;
    }
    public static final class style {
        public static final int AppTheme=0x7f0e0000;
    }
    public static final class array {
        public static final int dialog_options_command_button=0x7f070000;
    }
    public static final class xml {
        public static final int preferences=0x7f050000;
        public static final int printer_preferences=0x7f050001;
    }
}
