package com.rd.core.view.self.popup;

/**
 * 对话框: the dialogs the pages build.
 */
public class GetDialog {

}
