/*
 * Triggers Solr's /dataimport handler for the tutorial entity, either as a delta import or as a
 * full rebuild. Both trigger methods build parameters with buildRequest, redirect the request path
 * and send it through the injected SolrClient. Any failure is printed and swallowed, so callers
 * never see one.
 */
package com.ixterix.plus.Utils;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.solr.client.solrj.SolrClient;
import org.apache.solr.client.solrj.SolrRequest;
import org.apache.solr.client.solrj.request.QueryRequest;
import org.apache.solr.client.solrj.response.QueryResponse;
import org.apache.solr.common.params.MapSolrParams;
import org.springframework.stereotype.Component;

/**
 * SolrUtils的通信
 */
@Component
public class SolrUtils {
  @Resource
  private SolrClient solrClient;
    /**
     * 增量处理
     */
    public  void SolrDeltaImport() {
        try {
            SolrRequest<QueryResponse> request = buildRequest(0, "tutorial");
            // Overrides the query request's default path so the parameters go to the data import
            // handler.
            request.setPath("/dataimport");
            solrClient.request(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 重建全部索引
     */
    public  void SolrFullImport() {
        try {
            SolrRequest<QueryResponse> request = buildRequest(1, "tutorial");
            request.setPath("/dataimport");
           solrClient.request(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 构建向 Solr 发送的请求
     *
     * @param command 命令 0-增量 1-重建
     * @param entity  处理单元
     */
    public static SolrRequest<QueryResponse> buildRequest(int command, String entity) {
        // Only commands 0 and 1 produce a request; any other value returns null, and both callers
        // pass a fixed 0 or 1.
        Map<String, String> map = new HashMap<String, String>();
        switch (command) {
            case 0:
                map.put("command", "delta-import");
                map.put("clean", "false");// 先清除索引
                map.put("commit", "true");// 提交
                map.put("optimize", "false");// 优化
                map.put("index", "false");// 重建索引
                map.put("entity", entity);//处理单元
                map.put("debug", "false");
                // Asks for a JSON response.
                map.put("wt", "json");
                return new QueryRequest(new MapSolrParams(map));
            case 1:
                map.put("command", "full-import");
                // A full import with clean true clears the existing index before reloading, while
                // the delta import keeps it.
                map.put("clean", "true");// 先清除索引
                map.put("commit", "true");// 提交
                map.put("optimize", "false");// 优化
                map.put("entity", entity);//处理单元
                map.put("index", "false");// 重建索引
                map.put("debug", "false");
                map.put("wt", "json");
                return new QueryRequest(new MapSolrParams(map));
        }
        return null;
    }

}
