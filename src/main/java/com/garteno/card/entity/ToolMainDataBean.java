/*
 * Holds one page of the toolbox screen's data. Each row is a game with a name and its list of
 * tools, and each tool has a name, an image path and a type code. Fields are filled only by
 * deserialization.
 */
package com.garteno.card.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * 工具箱主界面：各游戏及其工具（分页）
 */
public class ToolMainDataBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String pages;
        private List<ToolMainBean> rows;

        public String getPages() {
            return pages;
        }

        public List<ToolMainBean> getRows() {
            return rows;
        }
    }

    public static class ToolMainBean {
        private String name;
        private List<CardGameToolListBean> cardGameToolList;

        public String getName() {
            return name;
        }

        public List<CardGameToolListBean> getCardGameToolList() {
            return cardGameToolList;
        }
    }

    public static class CardGameToolListBean {
        private String name;
        private String imgUrlPath;
        private String toolType;//1单卡搜索，2构筑广场，3我的卡牌，4其他卡牌工具

        public String getName() {
            return name;
        }

        public String getImgUrlPath() {
            return imgUrlPath;
        }

        /**
         * The type code is a string, so compare it with "1" to "4" as text rather than as a
         * number.
         */
        public String getToolType() {
            return toolType;
        }
    }
}
