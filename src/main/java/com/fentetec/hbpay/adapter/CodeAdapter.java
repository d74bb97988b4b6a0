package com.fentetec.hbpay.adapter;

import android.content.Context;

import com.fentetec.hbpay.entity.IndustryNumResponseDTO;

import java.util.List;

/**
 * Industry codes of the MCC picker, shown as "code-category"; setDatas swaps in a search result.
 */
public class CodeAdapter extends CardStringAdapter {

    public CodeAdapter(Context context, List<IndustryNumResponseDTO> industryNumDTOList) {
        super(context, null, null, industryNumDTOList, 3);
    }
}
