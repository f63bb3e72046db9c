package com.nortalin.dqty.api.bean;

/**
 * Request of one page of a list: from is the page number (list screens start at 1), size the
 * rows per page.
 */
public class BasePageReq extends BaseReq {

    @ApiModelProperty("页码")
    private int from;

    @ApiModelProperty("每页条数")
    private int size;

    public int getFrom() {
        return from;
    }

    public int getSize() {
        return size;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
